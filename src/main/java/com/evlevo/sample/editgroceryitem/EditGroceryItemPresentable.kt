/*
 * Lets the interactor hand over a name and quantity for display.
 */
package com.evlevo.sample.editgroceryitem

interface EditGroceryItemPresentable {
    fun present(name: String, quantity: String)
}
