/*
 * Assembles the grocery item editor. It takes the view factory and groceries service from the
 * component, then creates the view, presenter and interactor. It links them so that view events
 * reach the presenter, then the interactor, and finally the caller's listener.
 */
package com.evlevo.sample.editgroceryitem

import com.evlevo.Builder

class EditGroceryItemBuilder(dependency: EditGroceryItemDependency) :
    Builder<EditGroceryItemDependency>(dependency), EditGroceryItemBuildable {

    override fun build(
        listener: EditGroceryItemListener,
        id: String,
        name: String,
        quantity: String,
        checked: Boolean
    ): EditGroceryItemRouting {
        // Each call makes a new component, view, presenter and interactor, so every build produces
        // an independent editor.
        val component = EditGroceryItemComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = EditGroceryItemPresenter(view)
        val interactor = EditGroceryItemInteractor(
            itemId = id,
            initialName = name,
            initialQuantity = quantity,
            checked = checked,
            presenter = presenter,
            groceriesService = component.groceriesService
        )
        // The router built below sets interactor.router in its init block.
        interactor.listener = listener
        presenter.listener = interactor
        view.delegate = presenter
        return EditGroceryItemRouter(interactor, view)
    }
}
