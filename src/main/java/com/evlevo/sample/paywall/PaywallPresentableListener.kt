package com.evlevo.sample.paywall

/**
 * User-action intents the view forwards to the Paywall interactor.
 */
interface PaywallPresentableListener {
    /** Selects a subscription plan. */
    fun selectPlan(id: String)

    /** Attempts to purchase the currently-selected plan. */
    fun subscribe()

    /** Restores previous purchases. */
    fun restore()

    /** Closes the Paywall without subscribing. */
    fun cancel()
}
