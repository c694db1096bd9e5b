/*
 * Assembles one AddGroceryItem unit per build call: it creates the view from the factory, wraps it
 * in a presenter, adds an interactor holding the groceries service, and returns a router.
 */
package com.evlevo.sample.addgroceryitem

import com.evlevo.Builder

class AddGroceryItemBuilder(dependency: AddGroceryItemDependency) :
    Builder<AddGroceryItemDependency>(dependency), AddGroceryItemBuildable {

    override fun build(listener: AddGroceryItemListener): AddGroceryItemRouting {
        val component = AddGroceryItemComponent(dependency)
        val viewable = component.viewFactory.create()

        val presenter = AddGroceryItemPresenter(viewable)
        val interactor = AddGroceryItemInteractor(presenter, component.groceriesService).apply {
            this.listener = listener
        }
        // Closes the tap path view to presenter to interactor; both links are nullable, so leaving
        // one unset drops taps.
        presenter.listener = interactor
        viewable.delegate = presenter

        return AddGroceryItemRouter(interactor, viewable)
    }
}
