/*
 * Callbacks the settings view sends upward: appear and disappear, back, opening and closing
 * household and places, sign-out, confirmed account deletion, upgrade and simulated crash.
 */
package com.evlevo.sample.settings

interface SettingsViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didTapBack()
    fun didTapHousehold()
    fun didCloseHousehold()
    fun didTapPlaces()
    fun didClosePlaces()
    fun didTapSignOut()
    fun didConfirmDeleteAccount()
    fun didTapUpgrade()
    fun didTapSimulateCrash()
}
