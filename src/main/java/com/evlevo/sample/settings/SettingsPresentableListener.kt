/*
 * User intents that the presenter forwards from view callbacks to the Settings interactor.
 */
package com.evlevo.sample.settings

interface SettingsPresentableListener {
    fun back()
    fun household()
    fun closeHousehold()
    fun places()
    fun closePlaces()
    fun signOut()
    fun deleteAccount()
    fun upgrade()
    fun simulateCrash()
}
