package com.evlevo.sample.editgroceryitem

/**
 * Builds the edit item screen as an [EditGroceryItemView].
 */
interface EditGroceryItemViewFactory {
    /**
     * The declared return type is EditGroceryItemView, not a narrower interface.
     */
    fun create(): EditGroceryItemView
}
