package com.evlevo.sample.familyinvite

import com.evlevo.sample.services.FamilyInvite

/**
 * The `presenter` API
 */
interface FamilyInvitePresentable {
    /**
     * Shows the spinner and clears any earlier error before a request.
     */
    fun presentLoading()

    /** Folds a created invite into the share card. */
    fun present(invite: FamilyInvite)

    fun presentError(message: String)
}
