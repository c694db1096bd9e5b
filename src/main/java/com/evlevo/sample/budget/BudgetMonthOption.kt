package com.evlevo.sample.budget

/** A selectable month in the month picker. */
data class BudgetMonthOption(
    /** The raw month value passed when selecting this month. */
    val raw: String,

    /** Human-readable month label. */
    val label: String,
)
