/*
 * Opens and closes the add and edit child screens of the grocery list, with at most one of each
 * open at a time. Each route builds a child router with the interactor as its listener, stores it,
 * shows its view and attaches it. The matching route-away call undoes these steps and clears the
 * field, so that screen can open again.
 */
package com.evlevo.sample.groceries

import com.evlevo.ViewableRouter
import com.evlevo.sample.addgroceryitem.AddGroceryItemBuildable
import com.evlevo.sample.addgroceryitem.AddGroceryItemRouting
import com.evlevo.sample.editgroceryitem.EditGroceryItemBuildable
import com.evlevo.sample.editgroceryitem.EditGroceryItemRouting
import com.evlevo.sample.services.GroceryItem

class GroceriesRouter(
    interactor: GroceriesInteractable,
    view: GroceriesViewControllable,
    private val addBuilder: AddGroceryItemBuildable,
    private val editBuilder: EditGroceryItemBuildable,
) : ViewableRouter<GroceriesInteractable, GroceriesViewControllable>(interactor, view),
    GroceriesRouting {

    private var addRouter: AddGroceryItemRouting? = null
    private var editRouter: EditGroceryItemRouting? = null

    init {
        // Gives the interactor its router back-reference when the router is built, before any
        // route call.
        interactor.router = this
    }

    override val viewControllable: GroceriesViewControllable
        get() = viewController

    override fun routeToAddItem() {
        // A second request while the add screen is open is ignored instead of opening a duplicate.
        if (addRouter != null) return
        val router = addBuilder.build(interactor)
        addRouter = router
        viewController.showAddItem(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromAddItem() {
        // Does nothing when no add screen is open, so repeated close calls have no effect.
        val router = addRouter ?: return
        detachChild(router)
        viewController.hideAddItem()
        addRouter = null
    }

    override fun routeToEditItem(item: GroceryItem) {
        if (editRouter != null) return
        val router = editBuilder.build(
            listener = interactor,
            id = item.id,
            name = item.name,
            quantity = item.quantity,
            checked = item.checked
        )
        editRouter = router
        viewController.showEditItem(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromEditItem() {
        val router = editRouter ?: return
        detachChild(router)
        viewController.hideEditItem()
        editRouter = null
    }
}
