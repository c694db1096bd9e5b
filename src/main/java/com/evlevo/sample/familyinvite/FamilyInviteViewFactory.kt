package com.evlevo.sample.familyinvite

/**
 * Builds the family invite card as a [FamilyInviteView].
 */
interface FamilyInviteViewFactory {
    /**
     * Called once per build; the builder wires the delegate afterward.
     */
    fun create(): FamilyInviteView
}
