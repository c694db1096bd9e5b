package com.evlevo.sample.addgroceryitem

/**
 * Listener for AddGroceryItem presenter
 */
interface AddGroceryItemPresentableListener {
    /**
     * Both values come from the view as raw strings, with no change.
     */
    fun save(name: String, quantity: String)
    fun cancel()
}
