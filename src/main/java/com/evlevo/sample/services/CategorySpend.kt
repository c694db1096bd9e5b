package com.evlevo.sample.services

/** Amount spent in one category, in cents. */
data class CategorySpend(val category: String, val spentCents: Int)
