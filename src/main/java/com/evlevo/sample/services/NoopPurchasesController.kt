/*
 * Keeps only the latest listener. It pushes non-premium status to that listener on registration
 * and a failure result on each purchase.
 */
package com.evlevo.sample.services

/** Purchases controller that reports no premium access and fails every purchase. */
class NoopPurchasesController : PurchasesController {
    private var listener: PurchasesUpdatesListener? = null

    override fun setListener(listener: PurchasesUpdatesListener?) {
        this.listener = listener
        // Fires only for a non-null listener, so clearing the listener sends nothing.
        listener?.onPremium(false)
    }

    override fun refresh() = Unit
    /**
     * planId is ignored, and with no listener set the call does nothing.
     */
    override fun purchase(planId: String) {
        listener?.onPurchaseFinished(
            success = false,
            cancelled = false,
            message = "Purchases aren't available on this platform yet.",
        )
    }

    override fun restore() = Unit
    override fun logIn(userId: String) = Unit
    override fun logOut() = Unit
}
