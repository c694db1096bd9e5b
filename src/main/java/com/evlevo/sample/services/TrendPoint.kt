/*
 * Holds one month's spent and income totals, in whole cents.
 */
package com.evlevo.sample.services

data class TrendPoint(
    val month: String,
    val spentCents: Int,
    val incomeCents: Int,
)
