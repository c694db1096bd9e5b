/*
 * Lets the parent learn that editing ended, whether by save, delete or cancel.
 */
package com.evlevo.sample.editgroceryitem

interface EditGroceryItemListener {
    fun didFinishEditItem(interactor: EditGroceryItemInteractable)
}
