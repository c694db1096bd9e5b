/*
 * What the presenter needs from its view: a render entry point and a delegate slot for user
 * actions.
 */
package com.evlevo.sample.paywall

import com.evlevo.ViewControllable

interface PaywallViewable : ViewControllable {
    fun renderPaywall(viewModel: PaywallViewModel)
    var delegate: PaywallViewDelegate?
}
