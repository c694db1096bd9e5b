/*
 * Declares the interactor contract, including a router slot that the router fills at construction.
 */
package com.evlevo.sample.editgroceryitem

import com.evlevo.Interactable

interface EditGroceryItemInteractable : Interactable {
    var router: EditGroceryItemRouting?
}
