/*
 * Suspend-only contract for the grocery list operations, so callers can use GroceriesService or
 * another implementation.
 */
package com.evlevo.sample.services

interface GroceriesServiceInterface {
    suspend fun fetch(): List<GroceryItem>
    suspend fun add(name: String, quantity: String)
    suspend fun update(id: String, name: String, quantity: String, checked: Boolean)
    suspend fun delete(id: String)
    suspend fun clearCompleted()
    suspend fun clearAll()
}
