/*
 * Lets the parent learn that adding ended, whether the item was saved or cancelled.
 */
package com.evlevo.sample.addgroceryitem

interface AddGroceryItemListener {
    fun didFinishAddItem(interactor: AddGroceryItemInteractable)
}
