/*
 * Routing for the form. On construction it registers itself as the interactor's router and exposes
 * the view as viewControllable.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.ViewableRouter

class AddTransactionRouter(
    interactor: AddTransactionInteractable,
    view: AddTransactionViewControllable,
) : ViewableRouter<AddTransactionInteractable, AddTransactionViewControllable>(interactor, view),
    AddTransactionRouting {

    init {
        interactor.router = this
    }

    override val viewControllable: AddTransactionViewControllable
        get() = viewController
}
