package com.evlevo.sample.budget

/** A single row in the transactions list. */
data class BudgetTransactionRow(
    val id: String,
    val title: String,
    val subtitle: String,
    val amount: String,
    val isExpense: Boolean,
)
