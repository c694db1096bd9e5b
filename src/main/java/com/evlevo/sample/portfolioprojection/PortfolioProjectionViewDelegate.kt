/*
 * Events the view reports to the presenter: back navigation, calculate with the raw field text,
 * and clear, along with the lifecycle calls.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.sample.support.ViewLifecycle

interface PortfolioProjectionViewDelegate : ViewLifecycle {
    fun didNavigateBack()
    fun didTapCalculate(
        startingValue: String,
        contribution: String,
        monthlyContributions: Boolean,
        timeFrameYears: String,
        rateOfReturnPercent: String,
    )
    fun didTapClear()
}
