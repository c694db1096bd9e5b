/*
 * Events the Settings interactor sends its parent: close, sign-out, account deletion and household
 * change.
 */
package com.evlevo.sample.settings

interface SettingsListener {
    fun didRequestClose(interactor: SettingsInteractable)
    fun didRequestSignOut(interactor: SettingsInteractable)
    fun didRequestDeleteAccount(interactor: SettingsInteractable)
    /** Fired when the active household changes. */
    fun didChangeHousehold(interactor: SettingsInteractable)
}
