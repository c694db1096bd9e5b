/*
 * Checks the budget presenter on its own: cents formatting first, then one month's summary and
 * transactions pushed through a view that captures what it is given. The presenter hands each
 * finished view model to the view's renderBudget, so the test keeps the latest one. It calls
 * presentLoading and then presentBudget, and asserts only on the final model.
 */
package com.evlevo.sample.budget

import com.evlevo.sample.services.BudgetSummary
import com.evlevo.sample.services.CategorySpend
import com.evlevo.sample.services.Transaction
import com.evlevo.sample.services.TrendPoint
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class BudgetPresenterTest {

    @Test
    fun `cents are shown as grouped dollars with the sign in front`() {
        assertEquals("$0.00", formatCents(0))
        assertEquals("$0.05", formatCents(5))
        assertEquals("$999.99", formatCents(99_999))
        assertEquals("$1,000.00", formatCents(100_000))
        // Commas group every three dollar digits: 123_456_789 cents is 1,234,567 dollars and 89
        // cents.
        assertEquals("$1,234,567.89", formatCents(123_456_789))
        assertEquals("-$1,234.56", formatCents(-123_456))
        // The most negative Int must still format, with the minus ahead of the dollar sign, even
        // though its negation does not fit in an Int.
        assertEquals("-$21,474,836.48", formatCents(Int.MIN_VALUE))
    }

    @Test
    fun `a month's budget is shown as totals, categories, trend and signed rows`() {
        // Starts as a default model, so the assertions only pass if a render replaced it.
        var shown = BudgetViewModel()
        val presenter = BudgetPresenter(object : BudgetViewable {
            override var delegate: BudgetViewDelegate? = null
            override fun renderBudget(viewModel: BudgetViewModel) { shown = viewModel }
        })
        // The loading render comes first; the later check that isLoading is false shows that
        // presentBudget clears it.
        presenter.presentLoading()
        presenter.presentBudget(
            BudgetSummary(
                month = "2026-01", spentCents = 250_075, incomeCents = 200_000, netCents = -50_075,
                byCategory = listOf(CategorySpend("Rent", 200_000), CategorySpend("Food", 50_075)),
                trend = listOf(TrendPoint("2025-12", 12_345, 0), TrendPoint("2026-01", 250_075, 200_000)),
            ),
            listOf(
                Transaction("t1", 1_250, "expense", "Food", "  ", "2026-01-05", null),
                Transaction("t2", 200_000, "income", "Salary", "Acme", "2026-01-01", null),
            ),
        )
        assertFalse(shown.isLoading)
        assertEquals("January 2026", shown.monthLabel)
        assertEquals(listOf("$2,500.75", "$2,000.00", "-$500.75"), listOf(shown.spent, shown.income, shown.net))
        assertFalse(shown.netIsPositive)
        // Bars are scaled to the largest category: its 200_000 cents give 1.0, and 50_075 /
        // 200_000 gives 0.250375.
        assertEquals(listOf(BudgetCategoryRow("Rent", "$2,000.00", 1.0), BudgetCategoryRow("Food", "$500.75", 0.250375)), shown.categories)
        // Trend points carry dollars as Doubles, so 12_345 cents becomes 123.45, each with a short
        // month label.
        assertEquals(listOf(BudgetTrendPoint("Dec", 123.45, 0.0), BudgetTrendPoint("Jan", 2500.75, 2000.0)), shown.trend)
        // A blank merchant falls back to the category as the title. Expenses get a leading minus
        // and true, income a plus and false.
        assertEquals(
            listOf(
                BudgetTransactionRow("t1", "Food", "2026-01-05 · Food", "-$12.50", true),
                BudgetTransactionRow("t2", "Acme", "2026-01-01 · Salary", "+$2,000.00", false),
            ),
            shown.transactions,
        )
        // There are 24 month options, each a key paired with its spelled-out label; the first
        // three step back one month at a time.
        assertEquals(24, shown.monthOptions.size)
        assertEquals(
            listOf(BudgetMonthOption("2026-02", "February 2026"), BudgetMonthOption("2026-01", "January 2026"), BudgetMonthOption("2025-12", "December 2025")),
            shown.monthOptions.take(3),
        )
    }
}
