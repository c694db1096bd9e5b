/*
 * Exposes the router slot, which the router fills during its own construction.
 */
package com.evlevo.sample.addgroceryitem

import com.evlevo.Interactable

/**
 * AddGroceryItem interactor definition
 */
interface AddGroceryItemInteractable : Interactable {
    var router: AddGroceryItemRouting?
}
