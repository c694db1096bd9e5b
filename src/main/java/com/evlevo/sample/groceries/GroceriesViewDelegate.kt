/*
 * User and lifecycle events that the grocery list view reports; item events carry the id of the
 * row involved.
 */
package com.evlevo.sample.groceries

interface GroceriesViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didTapAddItem()
    fun didToggleItem(id: String)
    fun didTapItem(id: String)
    fun didDeleteItem(id: String)
    fun didClearCompleted()
    fun didClearAll()
    fun didPullToRefresh()
    fun didTapRetry()
}
