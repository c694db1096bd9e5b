/*
 * Maps budget data onto one held BudgetViewModel and pushes it to the view, and forwards view taps
 * to the listener. Each present method hands a copy transform to update, which swaps the stored
 * model and renders it at once. Fields set by earlier calls, such as isPremium or budget data kept
 * after an error, survive later calls. Tap callbacks use listener?, so they do nothing while no
 * listener is set.
 */
package com.evlevo.sample.budget

import com.evlevo.Presenter
import com.evlevo.sample.services.BudgetSummary
import com.evlevo.sample.services.Transaction

/**
 * Maps [BudgetSummary] data to [BudgetViewModel] for display. Does not perform business logic.
 */
class BudgetPresenter(
    view: BudgetViewable,
) : Presenter<BudgetViewable, BudgetPresentableListener>(view), BudgetPresentable, BudgetViewDelegate {

    /**
     * Every render is derived from this copy, so each present call changes only the fields it
     * names.
     */
    private var viewModel = BudgetViewModel()

    /**
     * Null until the first presentBudget; after that the same list is reused for every later
     * month.
     */
    private var monthOptions: List<BudgetMonthOption>? = null

    // Built once from the first month shown: next month, the current one and the 22 months before it.
    private fun optionsAnchoredOn(currentMonth: String): List<BudgetMonthOption> =
        monthOptions ?: (1 downTo -22).map { offset ->
            val raw = shiftMonth(currentMonth, offset)
            // This gives 24 entries, newest first: offset 1 comes first, 0 second and -22 last.
            BudgetMonthOption(raw = raw, label = monthLabel(raw))
        }.also { monthOptions = it }

    override fun presentLoading() {
        // Clearing the error here stops a stale message from showing while a new load runs.
        update { it.copy(isLoading = true, errorMessage = null) }
    }

    /**
     * Only the loading flag and message change, so any earlier budget content stays on screen
     * under the error.
     */
    override fun presentError(message: String) {
        update { it.copy(isLoading = false, errorMessage = message) }
    }

    override fun presentPremium(isPremium: Boolean) {
        update { it.copy(isPremium = isPremium) }
    }

    /**
     * All budget fields are set in one transform, so the view renders once per summary; a net of
     * exactly 0 counts as positive. Trend amounts become units, so 12345 cents gives 123.45, since
     * dividing by 100.0 avoids integer division.
     */
    override fun presentBudget(summary: BudgetSummary, transactions: List<Transaction>) {
        update { model ->
            model.copy(
                isLoading = false,
                errorMessage = null,
                month = summary.month,
                monthLabel = monthLabel(summary.month),
                monthOptions = optionsAnchoredOn(summary.month),
                spent = formatCents(summary.spentCents),
                income = formatCents(summary.incomeCents),
                net = formatCents(summary.netCents),
                netIsPositive = summary.netCents >= 0,
                categories = mapCategories(summary),
                trend = summary.trend.map { point ->
                    BudgetTrendPoint(
                        label = shortMonthLabel(point.month),
                        spent = point.spentCents / 100.0,
                        income = point.incomeCents / 100.0,
                    )
                },
                transactions = transactions.map { transaction -> mapTransactionRow(transaction) },
            )
        }
    }

    private fun mapCategories(summary: BudgetSummary): List<BudgetCategoryRow> {
        // With no categories, maxOfOrNull gives null, so the value falls back to 0 and map returns
        // an empty list.
        val maxSpend = summary.byCategory.maxOfOrNull { it.spentCents } ?: 0
        // Bars scale against the largest category: spends of 500 and 2000 give 0.25 and 1.0. A
        // maximum of 0 yields 0.0 rather than dividing by zero.
        return summary.byCategory.map { spend ->
            BudgetCategoryRow(
                category = spend.category,
                amount = formatCents(spend.spentCents),
                fraction = if (maxSpend > 0) spend.spentCents.toDouble() / maxSpend else 0.0,
            )
        }
    }

    private fun mapTransactionRow(transaction: Transaction): BudgetTransactionRow {
        // Only the exact string "expense" counts as an expense; every other type value gets a "+"
        // sign.
        val isExpense = transaction.type == "expense"
        val sign = if (isExpense) "-" else "+"
        // The title falls back to the category when the merchant is null or blank.
        return BudgetTransactionRow(
            id = transaction.id,
            title = transaction.merchant?.takeIf { it.isNotBlank() } ?: transaction.category,
            subtitle = "${transaction.occurredOn} · ${transaction.category}",
            amount = sign + formatCents(transaction.amountCents),
            isExpense = isExpense,
        )
    }

    /**
     * Lifecycle events are ignored here and are not forwarded to the listener.
     */
    override fun willDisappear() = Unit
    override fun didTapPreviousMonth() { listener?.previousMonth() }

    override fun didTapNextMonth() { listener?.nextMonth() }

    override fun didSelectMonth(month: String) { listener?.selectMonth(month) }

    override fun didTapAddTransaction() { listener?.openAddTransaction() }

    override fun didCloseAddTransaction() { listener?.closeAddTransaction() }

    override fun didTapUpgrade() { listener?.upgrade() }

    override fun didClosePaywall() { listener?.closePaywall() }

    private fun update(transform: (BudgetViewModel) -> BudgetViewModel) {
        // The model is assigned before rendering, so the view always receives the new state, even
        // when the transform changed nothing.
        viewModel = transform(viewModel)
        view.renderBudget(viewModel)
    }

    override fun didAppear() = Unit
}
