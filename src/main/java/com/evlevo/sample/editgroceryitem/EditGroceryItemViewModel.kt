package com.evlevo.sample.editgroceryitem

/**
 * The platform-agnostic value type the presenter emits and the view renders.
 */
data class EditGroceryItemViewModel(
    val name: String = "",
    val quantity: String = "",
)
