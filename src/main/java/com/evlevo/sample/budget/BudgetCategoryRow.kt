/*
 * One budget category line: a name, a preformatted amount and a numeric fraction.
 */
package com.evlevo.sample.budget

data class BudgetCategoryRow(
    val category: String,
    val amount: String,
    val fraction: Double,
)
