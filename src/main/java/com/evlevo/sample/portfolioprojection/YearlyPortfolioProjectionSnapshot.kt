/*
 * Records one year's contributions and growth in cents; it holds no portfolio value of its own.
 */
package com.evlevo.sample.portfolioprojection

data class YearlyPortfolioProjectionSnapshot(
    val year: Int,
    val contributionsCents: Double,
    val growthCents: Double
)
