package com.evlevo.sample.editgroceryitem

/**
 * The ways the user can interact with the edit item screen.
 */
interface EditGroceryItemViewDelegate {
    /**
     * Both fields arrive as raw text; quantity is not parsed here.
     */
    fun didTapSave(name: String, quantity: String)
    fun didTapDelete()
    fun didTapCancel()
}
