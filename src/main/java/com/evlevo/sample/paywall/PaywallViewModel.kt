/*
 * Immutable snapshot of everything the paywall screen shows. The defaults give a screen with no
 * plans that cannot be purchased. PaywallPresenter sets every field explicitly.
 */
package com.evlevo.sample.paywall

data class PaywallViewModel(
    val title: String = "Family App Premium",
    val subtitle: String = "Unlock the whole household.",
    val benefits: List<String> = emptyList(),
    val plans: List<PaywallPlanOption> = emptyList(),
    val priceHeadline: String = "",
    val ctaLabel: String = "Subscribe",
    val trialNote: String = "",
    val purchasable: Boolean = false,
    val errorMessage: String? = null,
    val isPurchasing: Boolean = false,
)
