/*
 * Holds a projection's outcome: the final value, total contributions and total growth in cents,
 * plus one snapshot per year.
 */
package com.evlevo.sample.portfolioprojection

data class ProjectionResult(
    val finalValueCents: Double,
    val totalContributionsCents: Double,
    val totalGrowthCents: Double,
    val yearlySnapshots: List<YearlyPortfolioProjectionSnapshot>
)
