package com.evlevo.sample.editgroceryitem

import com.evlevo.ViewControllable

/**
 * The contract between the presenter and the edit item screen.
 */
interface EditGroceryItemViewable : ViewControllable {

    /**
     * Receives the screen's events: `didTapSave`, `didTapDelete`, `didTapCancel`.
     */
    var delegate: EditGroceryItemViewDelegate?

    /**
     * Renders a view model into the screen.
     */
    fun renderEditGroceryItem(viewModel: EditGroceryItemViewModel)
}
