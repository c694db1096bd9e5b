package com.evlevo.sample.paywall

import com.evlevo.Interactable

/**
 * The public face of the Paywall's interactor.
 */
interface PaywallInteractable : Interactable {
    /**
     * Starts as null in PaywallInteractor until something assigns a router.
     */
    var router: PaywallRouting?
}
