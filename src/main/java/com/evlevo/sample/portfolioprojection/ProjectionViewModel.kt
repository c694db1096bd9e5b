/*
 * Holds a projection ready for display: totals already formatted as strings, growth as a Double
 * percentage, and rows for a chart and a table.
 */
package com.evlevo.sample.portfolioprojection

data class ProjectionViewModel(
    val formattedFinalValue: String,
    val formattedTotalContributions: String,
    val formattedTotalGrowth: String,
    val growthPercentage: Double,
    val chartData: List<ChartDataPointViewModel>,
    val tableData: List<SnapshotTableRowViewModel>
)
