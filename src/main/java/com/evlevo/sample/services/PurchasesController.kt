package com.evlevo.sample.services

/**
 * Contract for the platform purchases implementation. Events come back through
 * [PurchasesUpdatesListener].
 */
interface PurchasesController {
    /**
     * Register before refresh or purchase so their events have a receiver.
     */
    fun setListener(listener: PurchasesUpdatesListener?)
    fun refresh()
    fun purchase(planId: String)
    fun restore()
    /** Associates purchases with the given user. */
    fun logIn(userId: String)

    fun logOut()
}
