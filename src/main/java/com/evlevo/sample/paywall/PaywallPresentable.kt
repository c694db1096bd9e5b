package com.evlevo.sample.paywall

import com.evlevo.sample.services.PremiumPackage

/**
 * Presentation interface for the Paywall.
 */
interface PaywallPresentable {
    /**
     * Presents the Paywall's current state.
     *
     * @param packages The subscription offerings from the entitlement service.
     * @param selectedId The identifier of the currently selected plan, or `null` if none is selected.
     * @param isPurchasing Whether a purchase is currently in progress.
     * @param errorMessage An error to surface to the user, or `null` for none.
     */
    fun presentState(
        packages: List<PremiumPackage>,
        selectedId: String?,
        isPurchasing: Boolean,
        errorMessage: String?,
    )
}
