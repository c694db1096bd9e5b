/*
 * Full, immutable screen state; the defaults describe an empty list with no loading, refresh or
 * error.
 */
package com.evlevo.sample.groceries

data class GroceriesViewModel(
    val items: List<GroceryRow> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorMessage: String? = null,
    val jarvisLine: String = "",
)
