/*
 * Pairs the interactor with its view so a parent can attach the view, and on construction stores
 * itself as the interactor's router, closing that back-link.
 */
package com.evlevo.sample.addgroceryitem

import com.evlevo.ViewableRouter

/**
 * Router for AddGroceryItem
 */
class AddGroceryItemRouter(
    interactor: AddGroceryItemInteractable,
    view: AddGroceryItemViewControllable
) : ViewableRouter<AddGroceryItemInteractable, AddGroceryItemViewControllable>(interactor, view),
    AddGroceryItemRouting {

    override val viewControllable: AddGroceryItemViewControllable
        get() = viewController

    init {
        interactor.router = this
    }
}
