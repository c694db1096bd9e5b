/*
 * Holds a projection's inputs: cent amounts as Doubles, a monthly-contribution flag, the number of
 * years and the return rate.
 */
package com.evlevo.sample.portfolioprojection

data class ProjectionInputs(
    val startingValueCents: Double,
    val contributionCents: Double,
    val monthlyContributions: Boolean,
    val timeFrameYears: Int,
    val annualRateOfReturn: Double
)
