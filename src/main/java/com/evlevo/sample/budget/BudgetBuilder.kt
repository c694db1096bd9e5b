/*
 * Wires the budget feature by creating the component, view, presenter and interactor, linking them
 * to each other, and returning a router holding the interactor, view and both child builders.
 */
package com.evlevo.sample.budget

import com.evlevo.Builder

class BudgetBuilder(dependency: BudgetDependency) :
    Builder<BudgetDependency>(dependency), BudgetBuildable {
    override fun build(listener: BudgetListener): BudgetRouting {
        val component = BudgetComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = BudgetPresenter(view)
        val interactor = BudgetInteractor(
            presenter = presenter,
            budgetService = component.budgetService,
            entitlementService = component.entitlementService,
        ).also { it.listener = listener }
        // The presenter is created before the interactor, so its listener can only be set
        // afterwards.
        presenter.listener = interactor
        view.delegate = presenter
        return BudgetRouter(
            interactor,
            view,
            component.addTransactionBuilder,
            component.paywallBuilder,
        )
    }
}
