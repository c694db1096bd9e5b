/*
 * Serializable wire form of a monthly budget summary, matching BudgetSummary field for field.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

/**
 * Nested CategorySpendDto and TrendPointDto must also be serializable.
 */
@Serializable
internal data class BudgetSummaryDto(
    val month: String,
    val spentCents: Int,
    val incomeCents: Int,
    val netCents: Int,
    val byCategory: List<CategorySpendDto>,
    val trend: List<TrendPointDto>,
)
