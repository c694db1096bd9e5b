/*
 * Receives the form's raw text on save, or a cancel tap.
 */
package com.evlevo.sample.addgroceryitem

/**
 * AddGroceryItem view delegate
 */
interface AddGroceryItemViewDelegate {
    fun didTapSave(name: String, quantity: String)
    fun didTapCancel()
}
