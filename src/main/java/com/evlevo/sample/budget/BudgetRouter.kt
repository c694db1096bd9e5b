/*
 * Shows and hides the add-transaction and paywall children, keeping at most one of each. Routing
 * to a child builds it with this router's interactor, stores it, shows its view and then attaches
 * it. Routing away reverses this: it detaches, clears the field and hides the view. The nullable
 * fields make repeated calls no-ops.
 */
package com.evlevo.sample.budget

import com.evlevo.ViewableRouter
import com.evlevo.sample.addtransaction.AddTransactionBuildable
import com.evlevo.sample.addtransaction.AddTransactionRouting
import com.evlevo.sample.paywall.PaywallBuildable
import com.evlevo.sample.paywall.PaywallRouting

/**
 * Manages presentation of the add-transaction and paywall child routers.
 */
class BudgetRouter(
    interactor: BudgetInteractable,
    view: BudgetViewControllable,
    private val addTransactionBuilder: AddTransactionBuildable,
    private val paywallBuilder: PaywallBuildable,
) : ViewableRouter<BudgetInteractable, BudgetViewControllable>(interactor, view), BudgetRouting {

    init {
        // Registering at construction lets the interactor call the routing methods from its first
        // use.
        interactor.router = this
    }

    /**
     * Non-null exactly while the child is attached; both route methods test it.
     */
    private var addTransactionRouter: AddTransactionRouting? = null
    private var paywallRouter: PaywallRouting? = null

    /**
     * Exposes the base viewController under the narrower BudgetRouting type.
     */
    override val viewControllable: BudgetViewControllable get() = viewController

    override fun routeToAddTransaction() {
        // A second tap while the child is open builds nothing new.
        if (addTransactionRouter != null) return

        val router = addTransactionBuilder.build(interactor)
        addTransactionRouter = router
        viewController.showAddTransaction(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromAddTransaction() {
        // With no child attached, a close request does nothing.
        val router = addTransactionRouter ?: return
        detachChild(router)
        addTransactionRouter = null
        viewController.hideAddTransaction()
    }

    override fun routeToPaywall() {
        if (paywallRouter != null) return

        val router = paywallBuilder.build(interactor)
        paywallRouter = router
        viewController.showPaywall(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromPaywall() {
        val router = paywallRouter ?: return
        detachChild(router)
        paywallRouter = null
        viewController.hidePaywall()
    }
}
