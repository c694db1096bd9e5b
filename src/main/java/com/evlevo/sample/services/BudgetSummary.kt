package com.evlevo.sample.services

/** Domain view of an aggregated budget summary for a single month. */
public data class BudgetSummary(
    public val month: String,
    public val spentCents: Int,
    public val incomeCents: Int,
    public val netCents: Int,
    public val byCategory: List<CategorySpend>,
    public val trend: List<TrendPoint>,
)
