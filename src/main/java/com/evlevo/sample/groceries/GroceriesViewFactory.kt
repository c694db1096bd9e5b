/*
 * Creates the grocery list view and provides factories for the views of its add and edit child
 * screens.
 */
package com.evlevo.sample.groceries

import com.evlevo.sample.addgroceryitem.AddGroceryItemViewFactory
import com.evlevo.sample.editgroceryitem.EditGroceryItemViewFactory

interface GroceriesViewFactory {
    fun create(): GroceriesView
    fun addGroceryItemViewFactory(): AddGroceryItemViewFactory
    fun editGroceryItemViewFactory(): EditGroceryItemViewFactory
}
