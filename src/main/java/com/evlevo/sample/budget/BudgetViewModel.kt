/*
 * Holds everything the budget screen renders as one immutable value, with money already formatted
 * as text alongside lists of month options, category rows, trend points and transactions.
 */
package com.evlevo.sample.budget

/**
 * The defaults describe a blank, non-loading screen with zero amounts and no error; as a data
 * class, changed states come from copy.
 */
data class BudgetViewModel(
    val title: String = "Budget",
    val month: String = "",
    val monthLabel: String = "",
    val monthOptions: List<BudgetMonthOption> = emptyList(),
    val spent: String = "$0.00",
    val income: String = "$0.00",
    val net: String = "$0.00",
    val netIsPositive: Boolean = true,
    val categories: List<BudgetCategoryRow> = emptyList(),
    val trend: List<BudgetTrendPoint> = emptyList(),
    val transactions: List<BudgetTransactionRow> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isPremium: Boolean = false,
)
