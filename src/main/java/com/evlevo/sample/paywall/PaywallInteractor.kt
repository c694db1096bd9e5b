/*
 * Runs the Paywall's logic by keeping the plans, selection, purchase flag and error as local vars.
 * Once active, it updates them from the entitlement service's offerings and purchase-state flows,
 * as well as from user intents, and after each change it pushes the whole state to the presenter
 * through render. Purchase success, restore and cancel report finishing to the listener.
 */
package com.evlevo.sample.paywall

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.PremiumPackage
import com.evlevo.sample.services.PurchaseStatus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Logic-only brain of the Paywall.
 *
 * State lives as simple vars. Upstream emissions (offerings, purchase attempts) update it and
 * push it to the presenter via [render].
 */
class PaywallInteractor(
    presenter: PaywallPresentable,
    private val entitlementService: EntitlementServiceInterface,
) : PresentableInteractor<PaywallPresentable, PaywallListener>(presenter),
    PaywallInteractable,
    PaywallPresentableListener {

    override var router: PaywallRouting? = null

    private var packages: List<PremiumPackage> = emptyList()
    private var selectedId: String? = null
    private var isPurchasing: Boolean = false
    private var errorMessage: String? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        entitlementService.offerings.onEach { pkgs ->
            packages = pkgs
            // Keeps the user's pick while it is still offered. Otherwise it picks the best-value
            // plan, falling back to the first plan; for example, offerings [monthly, yearly(best
            // value)] select yearly, and an empty list leaves null.
            if (selectedId == null || packages.none { it.planId == selectedId }) {
                // Default selection: the "best value" plan if there is one, else the first.
                selectedId = (packages.firstOrNull { it.isBestValue } ?: packages.firstOrNull())?.planId
            }
            render()
        }.launchIn(activeScope)

        entitlementService.purchaseState.onEach { state ->
            if (!isPurchasing) return@onEach
            when (state.status) {
                PurchaseStatus.PURCHASING -> Unit
                PurchaseStatus.SUCCESS -> {
                    isPurchasing = false
                    errorMessage = null
                    // On success no render follows; the listener is told the Paywall finished.
                    listener?.didFinishPaywall(this)
                }
                PurchaseStatus.CANCELLED -> {
                    isPurchasing = false
                    render()
                }
                PurchaseStatus.ERROR -> {
                    isPurchasing = false
                    errorMessage = state.message ?: "That didn't go through. Please try again."
                    render()
                }
                PurchaseStatus.IDLE -> Unit
            }
        }.launchIn(activeScope)
    }

    /** Push the current local state through the presenter. */
    private fun render() {
        presenter.presentState(packages, selectedId, isPurchasing, errorMessage)
    }

    override fun selectPlan(id: String) {
        selectedId = id
        render()
    }

    override fun subscribe() {
        // With no selection, or while a purchase is running, the call does nothing; the flag is
        // set before purchase is called, so repeated taps are dropped.
        val id = selectedId ?: return
        if (isPurchasing) return
        isPurchasing = true
        errorMessage = null
        render()
        entitlementService.purchase(id)
    }

    override fun restore() {
        // Reports finishing right after asking for restore, without waiting for its outcome.
        entitlementService.restore()
        listener?.didFinishPaywall(this)
    }

    override fun cancel() {
        listener?.didFinishPaywall(this)
    }
}
