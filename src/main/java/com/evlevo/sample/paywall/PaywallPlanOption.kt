package com.evlevo.sample.paywall

/**
 * A single subscription choice as rendered on the Paywall.
 *
 * @property id Identifier of the plan.
 * @property title Display title.
 * @property price Formatted price string.
 * @property period Formatted billing period label.
 * @property badge Optional badge, or `null`.
 * @property selected Whether this plan is the currently-selected option.
 */
data class PaywallPlanOption(
    val id: String,
    val title: String,
    val price: String,
    val period: String,
    val badge: String?,
    val selected: Boolean,
)
