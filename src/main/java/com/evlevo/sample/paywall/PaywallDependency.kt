package com.evlevo.sample.paywall

import com.evlevo.Dependency
import com.evlevo.sample.services.EntitlementServiceInterface

/**
 * The input the Paywall module needs to create its view and to buy and restore through the
 * entitlement service.
 */
interface PaywallDependency : Dependency {
    /**
     * PaywallBuilder reads both of these through PaywallComponent when it builds the RIB.
     */
    val paywallViewFactory: PaywallViewFactory
    val entitlementService: EntitlementServiceInterface
}
