package com.evlevo.sample.jobs

import com.evlevo.sample.addtransaction.AddTransactionViewModel
import com.evlevo.sample.budget.BudgetCategoryRow
import com.evlevo.sample.budget.BudgetViewModel
import java.time.LocalDate
import java.time.YearMonth
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J24 budget: the month's summary, a new transaction entered on the keypad, and moving between months. */
class BudgetJobsTest {

    /**
     * Skips loading renders, so a check never matches the in-between state of a fetch.
     */
    private fun App.budget(test: (BudgetViewModel) -> Boolean) = await<BudgetViewModel>("Budget") { !it.isLoading && test(it) }

    @Test
    fun `a keyed-in transaction shows in the month's summary, categories, trend and rows, and months can be switched`() = App().use { app ->
        val now = YearMonth.now()
        val before = now.minusMonths(1)
        app.signUp()
        app.call("SideMenu", "didSelect", "budget")
        val empty = app.budget { it.month == "$now" }
        assertEquals(listOf("$0.00", "$0.00", "$0.00"), listOf(empty.spent, empty.income, empty.net))
        // The trend holds six points even with no data.
        assertEquals(6, empty.trend.size)
        assertTrue(empty.transactions.isEmpty() && empty.categories.isEmpty())

        app.call("Budget", "didTapAddTransaction")
        // A fresh form can't be saved, and its date defaults to today.
        app.await<AddTransactionViewModel>("AddTransaction") { !it.canSave && it.occurredOn == "${LocalDate.now()}" }
        app.call("Budget", "didCloseAddTransaction")
        app.awaitGone("AddTransaction")
        app.call("Budget", "didTapAddTransaction")
        // This saves before any amount is keyed; the later wait for a null errorMessage shows it
        // leaves no error behind.
        app.call("AddTransaction", "save")
        // The keys build 4, 42, then 4200, then 420 after the delete, then 4205 cents, which is
        // $42.05.
        for (key in listOf("4", "2", "00", "del", "5")) {
            when (key) {
                "00" -> app.call("AddTransaction", "appendDoubleZero")
                "del" -> app.call("AddTransaction", "deleteDigit")
                else -> app.call("AddTransaction", "appendDigit", key.toInt())
            }
        }
        app.call("AddTransaction", "setCategory", "Groceries")
        app.call("AddTransaction", "setMerchant", "Corner shop")
        app.call("AddTransaction", "setNote", "weekly shop")
        app.call("AddTransaction", "setType", "transfer")
        // The amount shows with a minus sign character, not the hyphen that the budget rows use.
        app.await<AddTransactionViewModel>("AddTransaction") { it.canSave && it.amountDisplay == "−$42.05" && it.errorMessage == null }
        app.call("AddTransaction", "save")
        app.await<AddTransactionViewModel>("AddTransaction") { it.errorMessage == "Please check the details and try again." && it.canSave }
        app.call("AddTransaction", "setType", "expense")
        app.call("AddTransaction", "save")
        app.awaitGone("AddTransaction")
        val afterExpense = app.budget { it.transactions.size == 1 }
        assertEquals(listOf("$42.05", "-$42.05"), listOf(afterExpense.spent, afterExpense.net))
        assertEquals(listOf(BudgetCategoryRow("Groceries", "$42.05", 1.0)), afterExpense.categories)
        assertEquals(listOf("Corner shop", "-$42.05"), afterExpense.transactions.single().let { listOf(it.title, it.amount) })
        // Trend values are dollars, so 4205 cents becomes 42.05 on the current month's point.
        assertEquals(42.05, afterExpense.trend.last().spent)

        app.call("Budget", "didTapAddTransaction")
        app.call("AddTransaction", "setType", "income")
        app.call("AddTransaction", "appendDigit", 3)
        // A 3 followed by three double zeros is 3000000 cents, which is $30,000.00.
        repeat(3) { app.call("AddTransaction", "appendDoubleZero") }
        app.call("AddTransaction", "setCategory", "Salary")
        app.call("AddTransaction", "setDate", before.year, before.monthValue, 1)
        app.call("AddTransaction", "save")
        app.awaitGone("AddTransaction")
        // With six points and the current month last, index 4 is the previous month. The income
        // lands there, while this month still lists one row.
        app.budget { it.month == "$now" && it.trend[4].income == 30_000.0 && it.transactions.size == 1 }

        app.call("Budget", "didTapPreviousMonth")
        val earlier = app.budget { it.month == "$before" }
        assertEquals(listOf("$0.00", "$30,000.00", "$30,000.00"), listOf(earlier.spent, earlier.income, earlier.net))
        // With no merchant set, the row is titled by its category.
        assertEquals(listOf("Salary", "+$30,000.00"), earlier.transactions.single().let { listOf(it.title, it.amount) })
        app.call("Budget", "didTapNextMonth")
        app.budget { it.month == "$now" && it.transactions.size == 1 }
        app.call("Budget", "didSelectMonth", "$before")
        app.budget { it.month == "$before" && it.income == "$30,000.00" }
        app.call("Budget", "didTapAddTransaction")
        app.call("AddTransaction", "didTapCancel")
        app.awaitGone("AddTransaction")
        // The cancelled form added nothing.
        assertEquals(1, app.budget { true }.transactions.size)
    }
}
