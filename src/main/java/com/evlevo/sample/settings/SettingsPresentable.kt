package com.evlevo.sample.settings

/**
 * Each call replaces one field of the view model and renders the whole model again.
 */
interface SettingsPresentable {

    fun presentEmail(email: String?)

    fun presentDeleting(deleting: Boolean)

    /** Pushed by the Interactor whenever the entitlement flow changes. */
    fun presentPremium(isPremium: Boolean)
}
