/*
 * Turns purchases-controller callbacks into three observable StateFlows: premium status, offerings
 * and purchase state. start must run first, so the controller has this listener before it
 * refreshes. purchase marks the state PURCHASING until onPurchaseFinished replaces it with an
 * outcome. Premium is the OR of the controller's flag and the backend flag, so either source alone
 * can grant it.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * [EntitlementServiceInterface] backed by a [PurchasesController].
 *
 * `isPremium` is the SDK-reported entitlement OR-ed with the flag passed to
 * [applyBackendPremium].
 */
class RealEntitlementService(
    private val controller: PurchasesController,
) : EntitlementServiceInterface, PurchasesUpdatesListener {

    // SDK-reported entitlement, OR-ed with the last backend result.
    private var sdkPremium = false
    /**
     * Set only by applyBackendPremium, and stays true until a later call passes false.
     */
    private var backendPremium = false

    private val _isPremium = MutableStateFlow(false)
    override val isPremium: StateFlow<Boolean> = _isPremium.asStateFlow()

    private val _offerings = MutableStateFlow<List<PremiumPackage>>(emptyList())
    override val offerings: StateFlow<List<PremiumPackage>> = _offerings.asStateFlow()

    private val _purchaseState = MutableStateFlow(PurchaseState())
    override val purchaseState: StateFlow<PurchaseState> = _purchaseState.asStateFlow()

    /**
     * Registers the listener before refreshing, so any callbacks the refresh triggers already have
     * a receiver.
     */
    override fun start() {
        controller.setListener(this)
        controller.refresh()
    }

    override fun purchase(planId: String) {
        _purchaseState.value = PurchaseState(status = PurchaseStatus.PURCHASING)
        controller.purchase(planId)
    }

    override fun restore() = controller.restore()

    override fun applyBackendPremium(isPremium: Boolean) {
        backendPremium = isPremium
        recomputePremium()
    }

    private fun recomputePremium() {
        // Example: SDK false and backend true gives true, so clearing one source never revokes
        // premium the other still grants.
        _isPremium.value = sdkPremium || backendPremium
    }

    // PurchasesUpdatesListener
    override fun onPremium(isPremium: Boolean) {
        sdkPremium = isPremium
        recomputePremium()
    }

    override fun onOfferings(packages: List<PremiumPackage>) {
        _offerings.value = packages
    }

    override fun onPurchaseFinished(success: Boolean, cancelled: Boolean, message: String?) {
        _purchaseState.value = PurchaseState(
            status = when {
                // Cancelled is checked first: success=true with cancelled=true yields CANCELLED,
                // and neither flag yields ERROR.
                cancelled -> PurchaseStatus.CANCELLED
                success -> PurchaseStatus.SUCCESS
                else -> PurchaseStatus.ERROR
            },
            message = message,
        )
    }
}
