/*
 * Renders a view model with default values when asked, and passes the view's save and cancel taps
 * unchanged to the interactor; taps are dropped while no listener is set.
 */
package com.evlevo.sample.addgroceryitem

import com.evlevo.Presenter

/**
 * Presenter for AddGroceryItem that handles the UI logic
 */
class AddGroceryItemPresenter(view: AddGroceryItemViewable) :
    Presenter<AddGroceryItemViewable, AddGroceryItemPresentableListener>(view),
    AddGroceryItemPresentable, AddGroceryItemViewDelegate {

    override fun present() {
        view.renderAddGroceryItem(AddGroceryItemViewModel())
    }

    override fun didTapSave(name: String, quantity: String) {
        listener?.save(name, quantity)
    }

    override fun didTapCancel() {
        listener?.cancel()
    }
}
