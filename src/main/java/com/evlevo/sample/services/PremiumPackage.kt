package com.evlevo.sample.services

/**
 * One purchasable offering.
 */
data class PremiumPackage(
    val planId: String,
    val title: String,
    val priceLabel: String,
    val periodLabel: String,
    val isBestValue: Boolean,
)
