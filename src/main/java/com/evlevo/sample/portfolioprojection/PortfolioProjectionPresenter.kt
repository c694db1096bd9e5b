/*
 * Sits between the view and the interactor. It parses the view's raw text into numeric inputs for
 * calculate. It turns results into view models that hold formatted dollar strings and chart values
 * in dollars. Errors and clear requests go straight to the view, and back navigation becomes
 * close. The loading hooks only run the hide callback at once.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.Presenter
import kotlin.math.abs
import kotlin.math.round

class PortfolioProjectionPresenter(
    view: PortfolioProjectionViewable
) : Presenter<PortfolioProjectionViewable, PortfolioProjectionPresentableListener>(view),
    PortfolioProjectionPresentable,
    PortfolioProjectionViewDelegate {

    override fun presentLoading() {}

    override fun hideLoading(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    override fun presentError(message: String) {
        view.renderError(message)
    }

    override fun presentResult(result: ProjectionResult) {
        view.renderResult(viewModel(result))
    }

    override fun presentClearInputs() {
        view.renderClear()
    }

    override fun didAppear() {}

    override fun willDisappear() {}

    override fun didNavigateBack() {
        listener?.close()
    }

    override fun didTapCalculate(
        startingValue: String,
        contribution: String,
        monthlyContributions: Boolean,
        timeFrameYears: String,
        rateOfReturnPercent: String,
    ) {
        // Text that fails to parse becomes 0, so an empty time frame reaches validation as 0 and
        // produces an error. Dollars become whole cents ("1250" gives 125000.0), and a percent
        // becomes a fraction ("7" gives 0.07).
        val inputs = ProjectionInputs(
            startingValueCents = round((startingValue.toDoubleOrNull() ?: 0.0) * 100),
            contributionCents = round((contribution.toDoubleOrNull() ?: 0.0) * 100),
            monthlyContributions = monthlyContributions,
            timeFrameYears = timeFrameYears.toIntOrNull() ?: 0,
            annualRateOfReturn = (rateOfReturnPercent.toDoubleOrNull() ?: 0.0) / 100.0,
        )
        listener?.calculate(inputs)
    }

    override fun didTapClear() {
        listener?.clear()
    }

    private fun viewModel(result: ProjectionResult): ProjectionViewModel {
        // Growth as a percentage of contributions: 11000 growth on 220000 gives 5.0. Zero
        // contributions give 0.0 rather than dividing by zero.
        val growthPercentage = if (result.totalContributionsCents == 0.0) 0.0 else {
            (result.totalGrowthCents / result.totalContributionsCents) * 100.0
        }
        // Chart values are plain dollars (cents divided by 100), while the totals and table rows
        // are formatted strings.
        return ProjectionViewModel(
            formattedFinalValue = formatUsd(result.finalValueCents),
            formattedTotalContributions = formatUsd(result.totalContributionsCents),
            formattedTotalGrowth = formatUsd(result.totalGrowthCents),
            growthPercentage = growthPercentage,
            chartData = result.yearlySnapshots.map { snapshot ->
                ChartDataPointViewModel(
                    year = snapshot.year,
                    contributions = snapshot.contributionsCents / 100.0,
                    growth = snapshot.growthCents / 100.0,
                )
            },
            tableData = result.yearlySnapshots.map { snapshot ->
                SnapshotTableRowViewModel(
                    year = snapshot.year,
                    formattedContributions = formatUsd(snapshot.contributionsCents),
                    formattedGrowth = formatUsd(snapshot.growthCents),
                    formattedPortfolioValue = formatUsd(snapshot.contributionsCents + snapshot.growthCents),
                )
            },
        )
    }

    /** Formats cents, rounded to whole cents, as a US dollar string, e.g. 125000 -> "$1,250.00". */
    private fun formatUsd(cents: Double): String {
        // Rounding first drops fractional cents. The sign is split off so that division and
        // remainder work on the absolute value: -12345 gives "-$123.45" and 5 gives "$0.05".
        val total = round(cents).toLong()
        val absoluteCents = abs(total)
        val dollars = absoluteCents / 100
        val remainder = absoluteCents % 100
        val sign = if (total < 0) "-" else ""
        return "${sign}\$${groupThousands(dollars)}.${remainder.toString().padStart(2, '0')}"
    }

    /**
     * A comma goes before each digit after the first that leaves a multiple of three digits,
     * itself included, to the end: 1234567 gives "1,234,567".
     */
    private fun groupThousands(value: Long): String {
        val digits = value.toString()
        val builder = StringBuilder()
        digits.forEachIndexed { index, char ->
            if (index > 0 && (digits.length - index) % 3 == 0) builder.append(',')
            builder.append(char)
        }
        return builder.toString()
    }
}
