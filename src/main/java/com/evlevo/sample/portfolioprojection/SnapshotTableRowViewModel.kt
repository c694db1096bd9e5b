/*
 * Holds one table row per year, with contributions, growth and portfolio value already formatted
 * as strings.
 */
package com.evlevo.sample.portfolioprojection

data class SnapshotTableRowViewModel(
    val year: Int,
    val formattedContributions: String,
    val formattedGrowth: String,
    val formattedPortfolioValue: String
)
