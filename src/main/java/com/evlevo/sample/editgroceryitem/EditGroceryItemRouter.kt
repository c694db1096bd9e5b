/*
 * Routes for the grocery item editor. It registers itself with the interactor at construction and
 * exposes the base router's viewController under the editor's own type.
 */
package com.evlevo.sample.editgroceryitem

import com.evlevo.ViewableRouter

class EditGroceryItemRouter(
    interactor: EditGroceryItemInteractable,
    view: EditGroceryItemViewControllable
) : ViewableRouter<EditGroceryItemInteractable, EditGroceryItemViewControllable>(interactor, view),
    EditGroceryItemRouting {

    init {
        interactor.router = this
    }

    override val viewControllable: EditGroceryItemViewControllable
        get() = viewController
}
