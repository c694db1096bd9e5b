// Stands in for the app store's billing service: it offers two plans, reports no premium access,
// declines every purchase and restores nothing. Only a test's own call to grantPremiumForTest
// makes it report premium.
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
    @Volatile private var premium = false

    override fun setListener(listener: PurchasesUpdatesListener?) {
        this.listener = listener
    }

    override fun refresh() = answer {
        onOfferings(PLANS)
        onPremium(premium)
    }

    override fun purchase(planId: String) = answer {
        onPurchaseFinished(
            success = false,
            cancelled = false,
            message = "The store declined the purchase of $planId: no payment method is set up.",
        )
    }

    /** Finds no purchase to restore, so it reports the entitlement as it stands. */
    override fun restore() = answer { onPremium(premium) }

    /** The store reports the entitlement of the customer who logs in. */
    override fun logIn(userId: String) = answer { onPremium(premium) }

    override fun logOut() = Unit

    /** Makes the store report premium. For tests only: no start path, setting or command calls it. */
    fun grantPremiumForTest() {
        premium = true
        answer { onPremium(true) }
    }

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
