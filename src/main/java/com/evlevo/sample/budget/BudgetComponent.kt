/*
 * Turns the parent dependency into budget-scoped services and also acts as the dependency for the
 * add-transaction and paywall children. The view factory and entitlement service pass through from
 * the parent, while a BudgetService is built once per component from the authenticated client.
 */
package com.evlevo.sample.budget

import com.evlevo.Component
import com.evlevo.sample.addtransaction.AddTransactionBuildable
import com.evlevo.sample.addtransaction.AddTransactionBuilder
import com.evlevo.sample.addtransaction.AddTransactionDependency
import com.evlevo.sample.addtransaction.AddTransactionViewFactory
import com.evlevo.sample.paywall.PaywallBuildable
import com.evlevo.sample.paywall.PaywallBuilder
import com.evlevo.sample.paywall.PaywallDependency
import com.evlevo.sample.paywall.PaywallViewFactory
import com.evlevo.sample.services.BudgetService
import com.evlevo.sample.services.EntitlementServiceInterface

class BudgetComponent(dependency: BudgetDependency) :
    Component<BudgetDependency>(dependency),
    AddTransactionDependency,
    PaywallDependency {
    val viewFactory: BudgetViewFactory = dependency.budgetViewFactory

    /**
     * Created once when the component is constructed, so every child built from this component
     * shares it.
     */
    override val budgetService: BudgetService = BudgetService(dependency.authenticatedApiClient)

    override val entitlementService: EntitlementServiceInterface = dependency.entitlementService

    /**
     * A getter rather than a stored value, so each access asks the view factory again.
     */
    override val addTransactionViewFactory: AddTransactionViewFactory
        get() = viewFactory.addTransactionViewFactory()

    /**
     * Each access creates a new builder that wraps this component as its dependency.
     */
    val addTransactionBuilder: AddTransactionBuildable
        get() = AddTransactionBuilder(this)

    override val paywallViewFactory: PaywallViewFactory
        get() = viewFactory.paywallViewFactory()

    val paywallBuilder: PaywallBuildable
        get() = PaywallBuilder(this)
}
