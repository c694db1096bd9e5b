package com.evlevo.sample.addgroceryitem

/**
 * View model for AddGroceryItem
 */
data class AddGroceryItemViewModel(
    val placeholder: String = ""
)
