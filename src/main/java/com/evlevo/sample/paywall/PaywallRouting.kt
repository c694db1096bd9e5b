/*
 * Routing contract that lets callers reach the paywall's view through viewControllable.
 */
package com.evlevo.sample.paywall

import com.evlevo.ViewableRouting

interface PaywallRouting : ViewableRouting {
    val viewControllable: PaywallViewControllable
}
