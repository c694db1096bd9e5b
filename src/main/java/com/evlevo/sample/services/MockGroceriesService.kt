/*
 * Keeps an in-memory grocery list seeded with three items and applies adds, edits, deletes and
 * bulk clears to it. Fetch returns a sorted copy after a 350 ms delay.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.delay

class MockGroceriesService : GroceriesServiceInterface {
    private val store = mutableListOf(
        GroceryItem("g-1", "Milk", "1 gallon", false),
        GroceryItem("g-2", "Eggs", "2 dozen", false),
        GroceryItem("g-3", "Bread", "", checked = true),
    )
    /**
     * New ids start at g-100, above the seeded g-1 to g-3.
     */
    private var counter = 100

    override suspend fun fetch(): List<GroceryItem> {
        delay(350)
        // sortedBy is stable and puts false before true, so items keep insertion order within each
        // group.
        return store.sortedBy { it.checked } // unchecked first, checked last
    }

    override suspend fun add(name: String, quantity: String) {
        store.add(GroceryItem("g-${counter++}", name, quantity, false))
    }

    override suspend fun update(id: String, name: String, quantity: String, checked: Boolean) {
        val idx = store.indexOfFirst { it.id == id }
        if (idx >= 0) store[idx] = store[idx].copy(name = name, quantity = quantity, checked = checked)
    }

    override suspend fun delete(id: String) {
        store.removeAll { it.id == id }
    }

    override suspend fun clearCompleted() {
        // Removes every checked item at once, leaving only unchecked ones.
        store.removeAll { it.checked }
    }

    override suspend fun clearAll() {
        store.clear()
    }
}
