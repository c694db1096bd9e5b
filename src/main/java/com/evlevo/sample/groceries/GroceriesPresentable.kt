/*
 * Outbound calls that set the grocery list screen's loading, refresh, error and item display.
 */
package com.evlevo.sample.groceries

import com.evlevo.sample.services.GroceryItem

interface GroceriesPresentable {
    fun presentLoading()
    fun hideLoading()
    fun present(items: List<GroceryItem>)
    fun presentRefreshing(visible: Boolean)
    fun presentError(message: String)
}
