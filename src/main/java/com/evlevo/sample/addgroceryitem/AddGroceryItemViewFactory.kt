package com.evlevo.sample.addgroceryitem

/**
 * Factory for the AddGroceryItem view
 */
interface AddGroceryItemViewFactory {
    /**
     * Called once per build, so each RIB instance gets its own view.
     */
    fun create(): AddGroceryItemView
}
