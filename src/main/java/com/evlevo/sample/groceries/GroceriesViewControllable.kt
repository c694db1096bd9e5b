/*
 * Operations the grocery list view provides for showing and hiding the views of the add and edit
 * child screens.
 */
package com.evlevo.sample.groceries

import com.evlevo.ViewControllable
import com.evlevo.sample.addgroceryitem.AddGroceryItemViewControllable
import com.evlevo.sample.editgroceryitem.EditGroceryItemViewControllable

interface GroceriesViewControllable : ViewControllable {
    fun showAddItem(child: AddGroceryItemViewControllable)
    fun hideAddItem()
    fun showEditItem(child: EditGroceryItemViewControllable)
    fun hideEditItem()
}
