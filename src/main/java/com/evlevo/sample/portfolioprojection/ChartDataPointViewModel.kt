package com.evlevo.sample.portfolioprojection

/**
 * View-model describing a single bar in the projection chart.
 */
data class ChartDataPointViewModel(
    val year: Int,
    /** Cumulative contributions in dollars. */
    val contributions: Double,
    /** Cumulative growth in dollars. */
    val growth: Double,
)
