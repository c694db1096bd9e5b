/*
 * Declares the editor's routing, which exposes its controllable view to the parent.
 */
package com.evlevo.sample.editgroceryitem

import com.evlevo.ViewableRouting

interface EditGroceryItemRouting : ViewableRouting {
    val viewControllable: EditGroceryItemViewControllable
}
