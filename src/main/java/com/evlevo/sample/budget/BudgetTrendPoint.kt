package com.evlevo.sample.budget

/** One month in the spend trend + income-vs-spend comparison series. */
data class BudgetTrendPoint(
    val label: String,
    val spent: Double,
    val income: Double,
)
