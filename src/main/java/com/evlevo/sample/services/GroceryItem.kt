/*
 * Immutable grocery entry; quantity is free text, not a number.
 */
package com.evlevo.sample.services

data class GroceryItem(val id: String, val name: String, val quantity: String, val checked: Boolean)
