/*
 * Creates a PaywallView, which serves as both the rendered view and the controllable view.
 */
package com.evlevo.sample.paywall

interface PaywallViewFactory {
    fun create(): PaywallView
}
