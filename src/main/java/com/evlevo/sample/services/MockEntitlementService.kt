/*
 * Fakes premium entitlement with state flows. A purchase turns premium on and reports success at
 * once, offerings are a fixed annual and monthly pair, and start and restore do nothing.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MockEntitlementService : EntitlementServiceInterface {
    private val _isPremium = MutableStateFlow(false)
    override val isPremium: StateFlow<Boolean> = _isPremium.asStateFlow()

    override val offerings: StateFlow<List<PremiumPackage>> = MutableStateFlow(
        listOf(
            PremiumPackage("premium_annual", "Annual", "\$100", "/yr", true),
            PremiumPackage("premium_monthly", "Monthly", "\$10", "/mo", false),
        )
    ).asStateFlow()

    private val _purchaseState = MutableStateFlow(PurchaseState())
    override val purchaseState: StateFlow<PurchaseState> = _purchaseState.asStateFlow()

    override fun start() { /* no-op in mock */ }

    /**
     * The planId is ignored, so any plan grants premium.
     */
    override fun purchase(planId: String) {
        // Simulate an instant successful purchase.
        _isPremium.value = true
        _purchaseState.value = PurchaseState(PurchaseStatus.SUCCESS)
    }

    override fun restore() { /* no-op in mock */ }

    override fun applyBackendPremium(isPremium: Boolean) {
        // Only ever raises premium: a false from the backend does not clear it, so once set it
        // stays on.
        if (isPremium) _isPremium.value = true
    }
}
