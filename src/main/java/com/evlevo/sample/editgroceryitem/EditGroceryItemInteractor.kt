/*
 * Holds the logic for editing one grocery item. When it becomes active, it shows the initial name
 * and quantity through the presenter. Save and delete call the groceries service inside coroutines
 * and notify the listener only after that call returns. Cancel notifies the listener right away
 * and does not touch the service.
 */
package com.evlevo.sample.editgroceryitem

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.GroceriesServiceInterface
import kotlinx.coroutines.launch

class EditGroceryItemInteractor(
    private val itemId: String,
    private val initialName: String,
    private val initialQuantity: String,
    private val checked: Boolean,
    presenter: EditGroceryItemPresentable,
    private val groceriesService: GroceriesServiceInterface
) : PresentableInteractor<EditGroceryItemPresentable, EditGroceryItemListener>(presenter),
    EditGroceryItemInteractable,
    EditGroceryItemPresentableListener {

    override var router: EditGroceryItemRouting? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        presenter.present(name = initialName, quantity = initialQuantity)
    }

    // EditGroceryItemPresentableListener
    override fun save(name: String, quantity: String) {
        // Checked is the build-time value, so a save keeps the item's checked state unchanged. If
        // update throws, the listener call below is never reached.
        activeScope.launch {
            groceriesService.update(id = itemId, name = name, quantity = quantity, checked = checked)
            listener?.didFinishEditItem(this@EditGroceryItemInteractor)
        }
    }

    override fun delete() {
        activeScope.launch {
            groceriesService.delete(id = itemId)
            listener?.didFinishEditItem(this@EditGroceryItemInteractor)
        }
    }

    override fun cancel() {
        listener?.didFinishEditItem(this)
    }
}
