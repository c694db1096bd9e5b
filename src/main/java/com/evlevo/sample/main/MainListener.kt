/*
 * Callbacks to the parent for account-level events raised from the main screen.
 */
package com.evlevo.sample.main

interface MainListener {
    fun didLogout(interactor: MainInteractable)
    fun didDeleteAccount(interactor: MainInteractable)
    fun didChangeHousehold(interactor: MainInteractable)
}
