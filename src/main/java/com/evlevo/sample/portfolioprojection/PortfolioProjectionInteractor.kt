/*
 * Turns entered inputs into a year-by-year projection, or into an error message. The presenter
 * calls calculate, clear and close. Calculate validates first and projects only when every check
 * passes. The projection compounds once a year and records cumulative contributions and growth for
 * each year, so the totals are read from the last snapshot. Close is passed to the parent
 * listener.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.PresentableInteractor

class PortfolioProjectionInteractor(
    presenter: PortfolioProjectionPresentable
) : PresentableInteractor<PortfolioProjectionPresentable, PortfolioProjectionListener>(presenter),
    PortfolioProjectionInteractable,
    PortfolioProjectionPresentableListener {

    override var router: PortfolioProjectionRouting? = null

    override fun close() {
        listener?.didCancelPortfolioProjection(this)
    }

    /**
     * Returning early means project never sees negative amounts, a time frame outside 1 to 100
     * years, or a rate outside -100% to 100%.
     */
    override fun calculate(inputs: ProjectionInputs) {
        validate(inputs)?.let { message ->
            presenter.presentError(message)
            return
        }
        presenter.presentResult(project(inputs))
    }

    override fun clear() {
        presenter.presentClearInputs()
    }

    /**
     * Checks run in this order, and only the first failing message is returned; null means every
     * check passed.
     */
    private fun validate(inputs: ProjectionInputs): String? = when {
        inputs.startingValueCents < 0.0 -> "Starting portfolio value cannot be negative"
        inputs.contributionCents < 0.0 -> "Contribution amount cannot be negative"
        inputs.timeFrameYears <= 0 -> "Time frame must be greater than zero"
        inputs.timeFrameYears > 100 -> "Time frame cannot exceed 100 years"
        inputs.annualRateOfReturn < -1.0 -> "Annual rate of return cannot be less than -100%"
        inputs.annualRateOfReturn > 1.0 -> "Annual rate of return cannot exceed 100%"
        else -> null
    }

    private fun project(inputs: ProjectionInputs): ProjectionResult {
        // A monthly amount becomes a yearly one, so 10000 cents a month gives 120000 cents a year.
        val annualContributionCents = if (inputs.monthlyContributions) {
            inputs.contributionCents * 12
        } else {
            inputs.contributionCents
        }

        val snapshots = generateSnapshots(
            startingValueCents = inputs.startingValueCents,
            annualContributionCents = annualContributionCents,
            annualRate = inputs.annualRateOfReturn,
            years = inputs.timeFrameYears,
        )

        val final = snapshots.last()
        return ProjectionResult(
            finalValueCents = final.contributionsCents + final.growthCents,
            totalContributionsCents = final.contributionsCents,
            totalGrowthCents = final.growthCents,
            yearlySnapshots = snapshots,
        )
    }

    private fun generateSnapshots(
        startingValueCents: Double,
        annualContributionCents: Double,
        annualRate: Double,
        years: Int,
    ): List<YearlyPortfolioProjectionSnapshot> {
        val snapshots = mutableListOf<YearlyPortfolioProjectionSnapshot>()

        // The starting value counts as a contribution, so growth is measured against all money put
        // in.
        var totalContributions = startingValueCents
        var portfolioValue = startingValueCents

        // Year 0: the starting value, with no growth yet.
        snapshots += YearlyPortfolioProjectionSnapshot(
            year = 0,
            contributionsCents = startingValueCents,
            growthCents = 0.0,
        )

        for (year in 1..years) {
            totalContributions += annualContributionCents
            portfolioValue += annualContributionCents
            // Growth applies after adding this year's contribution. Example: a start of 100000,
            // 120000 a year and a rate of 0.05 give (100000 + 120000) × 1.05 = 231000 at year 1,
            // with contributions of 220000 and growth of 11000. At -100% the value falls to zero,
            // and growth becomes minus all contributions.
            portfolioValue += portfolioValue * annualRate

            val totalGrowth = portfolioValue - totalContributions
            snapshots += YearlyPortfolioProjectionSnapshot(
                year = year,
                contributionsCents = totalContributions,
                growthCents = totalGrowth,
            )
        }

        return snapshots
    }
}
