/*
 * Turns paywall state (packages, selected plan id, purchase flag and error) into one complete
 * PaywallViewModel and pushes it to the view through renderPaywall. presentState rebuilds the
 * whole model on each call, so every state change needs a fresh call. User actions come in through
 * the view delegate and go to the listener.
 */
package com.evlevo.sample.paywall

import com.evlevo.Presenter
import com.evlevo.sample.services.PremiumPackage

class PaywallPresenter(
    view: PaywallViewable,
) : Presenter<PaywallViewable, PaywallPresentableListener>(view),
    PaywallPresentable,
    PaywallViewDelegate {

    private val benefits = listOf(
        "Unlimited location history & trails",
        "Unlimited Places with alerts",
        "Full budget trends & stats",
    )

    /**
     * Appearance events stop here and are not passed on to the listener.
     */
    override fun didAppear() {}
    override fun willDisappear() {}

    override fun presentState(
        packages: List<PremiumPackage>,
        selectedId: String?,
        isPurchasing: Boolean,
        errorMessage: String?,
    ) {
        // An option is marked selected only when its planId equals selectedId, so a null or
        // unknown selectedId leaves no option selected.
        val options = packages.map { pkg ->
            PaywallPlanOption(
                id = pkg.planId,
                title = pkg.title,
                price = pkg.priceLabel,
                period = pkg.periodLabel,
                badge = if (pkg.isBestValue) "Best value · save ~17%" else null,
                selected = pkg.planId == selectedId,
            )
        }
        val selectedPackage = packages.firstOrNull { it.planId == selectedId }
        // Price and period are joined with no separator. With no matching package the headline is
        // empty, the trial note is also empty and purchase is disabled.
        val headline = selectedPackage?.let { "${it.priceLabel}${it.periodLabel}" } ?: ""

        // purchasable is false while isPurchasing is true, so the button stays off during an
        // ongoing purchase.
        view.renderPaywall(
            PaywallViewModel(
                title = "Family App Premium",
                subtitle = "Unlock the whole household.",
                benefits = benefits,
                plans = options,
                priceHeadline = headline,
                ctaLabel = "Subscribe",
                trialNote = if (selectedPackage != null)
                    "7-day free trial, then $headline. Cancel anytime."
                else "",
                purchasable = selectedPackage != null && !isPurchasing,
                errorMessage = errorMessage,
                isPurchasing = isPurchasing,
            )
        )
    }

    // Delegate (relayed from view) -> listener.
    override fun selectPlan(id: String) = listener?.selectPlan(id) ?: Unit
    /**
     * With no listener attached, the call does nothing and the elvis yields Unit.
     */
    override fun subscribe() = listener?.subscribe() ?: Unit
    override fun restore() = listener?.restore() ?: Unit
    override fun cancel() = listener?.cancel() ?: Unit
}
