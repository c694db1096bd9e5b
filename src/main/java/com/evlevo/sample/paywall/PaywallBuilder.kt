/*
 * Assembles the Paywall RIB from the component's view factory and entitlement service, wires view,
 * presenter, interactor and listener together, and returns a router over interactor and view.
 */
package com.evlevo.sample.paywall

import com.evlevo.Builder

/**
 * Builds the Paywall RIB.
 */
class PaywallBuilder(
    dependency: PaywallDependency,
) : Builder<PaywallDependency>(dependency), PaywallBuildable {

    override fun build(listener: PaywallListener): PaywallRouting {
        val component = PaywallComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = PaywallPresenter(view)
        val interactor = PaywallInteractor(
            presenter = presenter,
            entitlementService = component.entitlementService
        ).also { interactor ->
            interactor.listener = listener
            // User actions then travel from view to presenter to interactor to the caller's
            // listener.
            presenter.listener = interactor
            view.delegate = presenter
        }
        return PaywallRouter(interactor, view)
    }
}
