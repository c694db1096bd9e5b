package com.evlevo.sample.familyinvite

/**
 * Callbacks from the `FamilyInvite` RIB.
 */
interface FamilyInviteListener {
    /**
     * The interactor is passed back so the parent knows which child finished.
     */
    fun didFinishInvite(interactor: FamilyInviteInteractable)
}
