package com.evlevo.sample.addgroceryitem

/**
 * AddGroceryItem presenter definition
 */
interface AddGroceryItemPresentable {
    /**
     * The interactor calls this each time it becomes active.
     */
    fun present()
}
