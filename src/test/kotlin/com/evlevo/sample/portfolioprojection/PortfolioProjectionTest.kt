/*
 * Builds the portfolio projection module around a recording Screen and drives it through the
 * delegate the build attaches to that screen. The first test checks each input rule just past its
 * bound and exactly at it. The second traces the compound-growth arithmetic through the formatted
 * totals, the table rows and the chart points. Each calculate call renders either a result or an
 * error, so the Screen's fields always hold the outcome of the last call.
 */
package com.evlevo.sample.portfolioprojection

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class PortfolioProjectionTest {

    /**
     * Each render clears the other field, so after a calculation exactly one of error and result
     * is set. cleared counts renderClear calls.
     */
    private class Screen : PortfolioProjectionView {
        override var delegate: PortfolioProjectionViewDelegate? = null
        var error: String? = null
        var result: ProjectionViewModel? = null
        var cleared = 0
        override fun renderError(message: String) { error = message; result = null }
        override fun renderResult(viewModel: ProjectionViewModel) { result = viewModel; error = null }
        override fun renderClear() { cleared++ }
    }

    private val screen = Screen()

    /**
     * Building once per test instance wires a new module to this Screen. The listener ignores
     * cancellation.
     */
    init {
        PortfolioProjectionBuilder(object : PortfolioProjectionDependency {
            override val portfolioProjectionViewFactory = object : PortfolioProjectionViewFactory {
                override fun create(): PortfolioProjectionView = screen
            }
        }).build(object : PortfolioProjectionListener {
            override fun didCancelPortfolioProjection(interactor: PortfolioProjectionInteractable) = Unit
        })
    }

    /**
     * The delegate takes the monthly flag before years and rate, so the helper puts the arguments
     * in that order.
     */
    private fun calculate(start: String, contribution: String, years: String, ratePercent: String, monthly: Boolean = false) =
        screen.delegate!!.didTapCalculate(start, contribution, monthly, years, ratePercent)

    @Test
    fun `each rule refuses just past its bound and lets its bound through`() {
        // Each row holds start, contribution, years and rate. An empty years field fails the same
        // check as zero.
        val refusals = listOf(
            listOf("-0.01", "0", "1", "0") to "Starting portfolio value cannot be negative",
            listOf("0", "-0.01", "1", "0") to "Contribution amount cannot be negative",
            listOf("0", "0", "0", "0") to "Time frame must be greater than zero",
            listOf("0", "0", "", "0") to "Time frame must be greater than zero",
            listOf("0", "0", "101", "0") to "Time frame cannot exceed 100 years",
            listOf("0", "0", "1", "-100.01") to "Annual rate of return cannot be less than -100%",
            listOf("0", "0", "1", "100.01") to "Annual rate of return cannot exceed 100%",
        )
        for ((fields, message) in refusals) {
            calculate(fields[0], fields[1], fields[2], fields[3])
            assertEquals(message, screen.error, fields.toString())
        }
        // A bound itself passes: 100 years at 100%, and 1 year at -100%. The null error also shows
        // that a later result clears an earlier refusal.
        for (fields in listOf(listOf("0", "0", "100", "100"), listOf("0", "0", "1", "-100"))) {
            calculate(fields[0], fields[1], fields[2], fields[3])
            assertNull(screen.error, fields.toString())
        }
        screen.delegate!!.didTapClear()
        assertEquals(1, screen.cleared)
    }

    @Test
    fun `contributions go in before the year's growth, monthly ones twelve times`() {
        // Example: 1000 + 100 = 1100 is invested, then it grows 5% to 1155. Growth is 55, and 55 /
        // 1100 gives 5%.
        calculate("1000", "100", "1", "5")
        val yearly = screen.result!!
        assertEquals("$1,155.00", yearly.formattedFinalValue)
        assertEquals("$1,100.00", yearly.formattedTotalContributions)
        assertEquals("$55.00", yearly.formattedTotalGrowth)
        assertEquals(5.0, yearly.growthPercentage, 1e-9)
        // Year 0 is the starting value with no growth. Year 1 adds the contribution, then the
        // growth.
        assertEquals(
            listOf(SnapshotTableRowViewModel(0, "$1,000.00", "$0.00", "$1,000.00"), SnapshotTableRowViewModel(1, "$1,100.00", "$55.00", "$1,155.00")),
            yearly.tableData,
        )
        assertEquals(listOf(0 to 1000.0, 1 to 1100.0), yearly.chartData.map { it.year to it.contributions })
        assertEquals(55.0, yearly.chartData[1].growth, 1e-9)

        // Monthly adds 12 × 100 = 1200 before the growth, so 2200 × 1.05 = 2310.
        calculate("1000", "100", "1", "5", monthly = true)
        assertEquals("$2,310.00", screen.result!!.formattedFinalValue)
        assertEquals("$2,200.00", screen.result!!.formattedTotalContributions)

        // Example: 19.999 × 0.5 = 9.9995, and both the final value and the loss are shown rounded
        // to cents.
        calculate("19.999", "0", "1", "-50")
        assertEquals("$10.00", screen.result!!.formattedFinalValue)
        assertEquals("-$10.00", screen.result!!.formattedTotalGrowth)

        calculate("0", "0", "1", "7")
        // With nothing invested, growthPercentage is expected to be 0.0, not the NaN that 0/0
        // would give.
        assertEquals(0.0, screen.result!!.growthPercentage)
    }
}
