package com.evlevo.sample.addgroceryitem

import com.evlevo.ViewControllable

/**
 * Viewable interface with render capabilities for AddGroceryItem
 */
interface AddGroceryItemViewable : ViewControllable {
    /**
     * The builder sets this to the presenter when the RIB is built.
     */
    var delegate: AddGroceryItemViewDelegate?
    fun renderAddGroceryItem(viewModel: AddGroceryItemViewModel)
}
