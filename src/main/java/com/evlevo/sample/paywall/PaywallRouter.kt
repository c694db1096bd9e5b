/*
 * Paywall router that registers itself on the interactor and exposes its view controller as
 * PaywallViewControllable.
 */
package com.evlevo.sample.paywall

import com.evlevo.ViewableRouter

class PaywallRouter(
    interactor: PaywallInteractable,
    view: PaywallViewControllable,
) : ViewableRouter<PaywallInteractable, PaywallViewControllable>(interactor, view), PaywallRouting {

    init {
        // Gives the interactor its router reference during construction.
        interactor.router = this
    }

    override val viewControllable: PaywallViewControllable
        get() = viewController
}
