package com.evlevo.sample.addtransaction

import com.evlevo.Builder

// Add transaction. All input/validation lives in [AddTransactionInteractor]; this Builder
// just wires the mutable working copy, the pure presenter, and the platform view.
class AddTransactionBuilder(
    dependency: AddTransactionDependency,
) : Builder<AddTransactionDependency>(dependency), AddTransactionBuildable {

    /**
     * The view delegate is set last, so view callbacks reach a presenter whose listener is already
     * the interactor.
     */
    override fun build(listener: AddTransactionListener): AddTransactionRouting {
        val component = AddTransactionComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = AddTransactionPresenter(view)
        val interactor = AddTransactionInteractor(presenter, component.budgetService)
        // Without this, save and cancel outcomes are dropped.
        interactor.listener = listener
        presenter.listener = interactor
        view.delegate = presenter
        // The router's init sets interactor.router, so that happens before anything else can reach
        // it.
        return AddTransactionRouter(interactor = interactor, view = view)
    }
}
