/*
 * Paywall-specific marker over ViewControllable that adds no members of its own.
 */
package com.evlevo.sample.paywall

import com.evlevo.ViewControllable

interface PaywallViewControllable : ViewControllable
