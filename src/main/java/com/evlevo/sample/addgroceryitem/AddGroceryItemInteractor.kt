/*
 * Turns save and cancel requests from the presenter into a stored grocery item and a finish notice
 * to the listener.
 */
package com.evlevo.sample.addgroceryitem

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.GroceriesServiceInterface
import kotlinx.coroutines.launch

/**
 * Business logic for AddGroceryItem
 */
class AddGroceryItemInteractor(
    presenter: AddGroceryItemPresentable,
    private val groceriesService: GroceriesServiceInterface
) : PresentableInteractor<AddGroceryItemPresentable, AddGroceryItemListener>
        (presenter), AddGroceryItemInteractable, AddGroceryItemPresentableListener {

    override var router: AddGroceryItemRouting? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        // Renders the form only once the interactor is active, not at construction.
        presenter.present()
    }

    override fun save(name: String, quantity: String) {
        // The finish notice waits until add returns, whereas cancel sends it at once without
        // saving anything.
        activeScope.launch {
            groceriesService.add(name, quantity)
            listener?.didFinishAddItem(this@AddGroceryItemInteractor)
        }
    }

    override fun cancel() {
        listener?.didFinishAddItem(this)
    }
}
