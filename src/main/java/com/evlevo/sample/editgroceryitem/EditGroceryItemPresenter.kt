/*
 * Translates between the interactor and the view. Present wraps the name and quantity in a view
 * model and renders it. Each tap from the view is forwarded to the listener, and it is dropped
 * silently while the listener is null.
 */
package com.evlevo.sample.editgroceryitem

import com.evlevo.Presenter

class EditGroceryItemPresenter(view: EditGroceryItemViewable) :
    Presenter<EditGroceryItemViewable, EditGroceryItemPresentableListener>(view),
    EditGroceryItemPresentable,
    EditGroceryItemViewDelegate {

    override fun present(name: String, quantity: String) {
        view.renderEditGroceryItem(viewModel = EditGroceryItemViewModel(name = name, quantity = quantity))
    }

    override fun didTapSave(name: String, quantity: String) {
        listener?.save(name = name, quantity = quantity)
    }

    override fun didTapDelete() { listener?.delete() }
    override fun didTapCancel() { listener?.cancel() }
}
