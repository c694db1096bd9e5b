/*
 * Declares how to build a grocery item editor from an item's id, name, quantity and checked flag.
 */
package com.evlevo.sample.editgroceryitem

interface EditGroceryItemBuildable {
    fun build(
        listener: EditGroceryItemListener,
        id: String,
        name: String,
        quantity: String,
        checked: Boolean
    ): EditGroceryItemRouting
}
