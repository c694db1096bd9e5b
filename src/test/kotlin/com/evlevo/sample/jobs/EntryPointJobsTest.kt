/*
 * Opens the details and projection screens straight from the host, without signing up, and checks
 * what they render and how they close. Details' insight work reports to standard output rather
 * than to the views' printed stream. So the first test captures System.out to see that work
 * cancelled.
 */
package com.evlevo.sample.jobs

import com.evlevo.sample.details.DetailsViewModel
import com.evlevo.sample.details.tab.DetailTabViewModel
import com.evlevo.sample.portfolioprojection.ProjectionViewModel
import com.evlevo.sample.services.Item
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J25 details and J26 portfolio projection: the screens a caller builds and opens itself. */
class EntryPointJobsTest {

    @Test
    fun `details shows the item with Overview and Performance tabs, and closing cancels its insights`() = App().use { app ->
        val console = ByteArrayOutputStream()
        val stdout = System.out
        // Insight progress lines go to System.out, so they are captured here. The finally block
        // restores the stream even when an assertion fails.
        System.setOut(PrintStream(console, true))
        try {
            app.host.openDetails(Item("fund-1", "Global fund", "A broad index fund.", "12345"))
            app.await<DetailsViewModel>("Details") { it.id == "fund-1" && it.title == "Global fund" && it.selectedTabKey == "overview" }
            // Each tab is rendered as it is built: Overview from the description, Performance from
            // the value.
            assertTrue(app.printed.contains("renderTab ${DetailTabViewModel("overview", "Overview", "A broad index fund.")}"))
            assertTrue(app.printed.contains("renderTab ${DetailTabViewModel("performance", "Performance", "Current value: 12345")}"))
            app.call("Details", "didSelectTab", "performance")
            app.await<DetailsViewModel>("Details") { it.selectedTabKey == "performance" }

            app.call("Details", "didNavigateBack")
            app.awaitGone("Details")
            app.waitFor("cancelled insights") { "[Details fund-1] insights: cancelled (RIB detached)" in console.toString() }
            // Leaving the screen cancels the work before it can complete.
            assertTrue("insights: completed" !in console.toString())
        } finally {
            System.setOut(stdout)
        }
    }

    @Test
    fun `a projection shows its result table and chart, a bad time frame its message, and clear and back close it down`() = App().use { app ->
        app.host.openProjection()
        app.call("PortfolioProjection", "didTapCalculate", "10000", "500", true, "2", "6")
        val result = app.await<ProjectionViewModel>("PortfolioProjection")
        // The figures fit 12 × 500 added before each year's 6% growth: (10,000 + 6,000) × 1.06 =
        // 16,960, then (16,960 + 6,000) × 1.06 = 24,337.60. Contributions come to 10,000 + 2 ×
        // 6,000 = 22,000.
        assertEquals(listOf("$24,337.60", "$22,000.00", "$2,337.60"), listOf(result.formattedFinalValue, result.formattedTotalContributions, result.formattedTotalGrowth))
        assertEquals(listOf("$10,000.00", "$16,960.00", "$24,337.60"), result.tableData.map { it.formattedPortfolioValue })
        // The chart includes year 0, the starting balance, so two years give three points.
        assertEquals(listOf(0, 1, 2), result.chartData.map { it.year })
        assertEquals(22_000.0, result.chartData.last().contributions)

        app.call("PortfolioProjection", "didTapCalculate", "10000", "500", true, "", "6")
        // An empty time frame renders this message as a String.
        app.await<String>("PortfolioProjection") { it == "Time frame must be greater than zero" }
        app.call("PortfolioProjection", "didTapClear")
        // Clearing renders Unit, which App.await treats as no render, so the test waits on the
        // host directly.
        app.host.awaitRender("PortfolioProjection") { it == Unit }

        app.call("PortfolioProjection", "didNavigateBack")
        app.awaitGone("PortfolioProjection")
        assertTrue(app.printed.contains("[PortfolioProjection] closed"))
    }
}
