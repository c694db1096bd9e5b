/*
 * Carries the user's save, delete and cancel choices from the presenter to the interactor.
 */
package com.evlevo.sample.editgroceryitem

interface EditGroceryItemPresentableListener {
    fun save(name: String, quantity: String)
    fun delete()
    fun cancel()
}
