// Stands in for the app store's billing service: it offers two plans, reports no premium access,
// declines every purchase and restores nothing.
package com.evlevo.stubs

import com.evlevo.sample.services.PremiumPackage
import com.evlevo.sample.services.PurchasesController
import com.evlevo.sample.services.PurchasesUpdatesListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** [PurchasesController] that answers, as a store does, on the main thread after the call returns. */
class UnpaidPurchasesController : PurchasesController {
    private val scope = MainScope()
    @Volatile private var listener: PurchasesUpdatesListener? = null

    override fun setListener(listener: PurchasesUpdatesListener?) {
        this.listener = listener
    }

    override fun refresh() = answer {
        onOfferings(PLANS)
        onPremium(false)
    }

    override fun purchase(planId: String) = answer {
        onPurchaseFinished(
            success = false,
            cancelled = false,
            message = "The store declined the purchase of $planId: no payment method is set up.",
        )
    }

    /** Finds no purchase to restore, so it reports no premium. */
    override fun restore() = answer { onPremium(false) }

    /** The customer who logs in has no premium in this store. */
    override fun logIn(userId: String) = answer { onPremium(false) }

    override fun logOut() = Unit

    private fun answer(event: PurchasesUpdatesListener.() -> Unit) {
        scope.launch { listener?.event() }
    }

    private companion object {
        val PLANS = listOf(
            PremiumPackage("premium_monthly", "Monthly", "\$4.99", "/mo", isBestValue = false),
            PremiumPackage("premium_annual", "Annual", "\$39.99", "/yr", isBestValue = true),
        )
    }
}
