package com.evlevo.sample.paywall

/**
 * Reports that the Paywall finished.
 */
interface PaywallListener {
    /**
     * Called after success, restore or cancel. Purchase errors and cancelled purchases keep the
     * paywall open.
     */
    fun didFinishPaywall(interactor: PaywallInteractable)
}
