package com.evlevo.sample.paywall

import com.evlevo.Component
import com.evlevo.sample.services.EntitlementServiceInterface

/**
 * Holds the Paywall's dependencies: the view factory and the entitlement service.
 */
class PaywallComponent(
    dependency: PaywallDependency,
) : Component<PaywallDependency>(dependency) {

    /**
     * Both values come straight from the dependency and are read once, when the component is
     * created.
     */
    val viewFactory: PaywallViewFactory = dependency.paywallViewFactory
    val entitlementService: EntitlementServiceInterface = dependency.entitlementService
}
