package com.evlevo.sample.groceries

/** Item rendered in the list. */
data class GroceryRow(
    val id: String,
    val name: String,
    val quantityLabel: String,
    val checked: Boolean,
)
