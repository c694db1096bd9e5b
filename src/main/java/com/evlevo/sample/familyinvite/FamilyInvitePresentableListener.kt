package com.evlevo.sample.familyinvite

interface FamilyInvitePresentableListener {
    /** The user closed the card; the sharing flow is done. */
    fun close()

    /**
     * Asks the interactor to request a fresh invite from the service.
     */
    fun retry()
}
