/*
 * Screen actions passed to the grocery list logic, with each item action keyed by its id.
 */
package com.evlevo.sample.groceries

interface GroceriesPresentableListener {
    fun addItem()
    fun editItem(id: String)
    fun toggleItem(id: String)
    fun deleteItem(id: String)
    fun clearCompleted()
    fun clearAll()
    fun refresh()
    fun retry()
}
