/*
 * The groceries interactor contract. It receives callbacks from the add and edit children and
 * holds a router that stays null until assigned.
 */
package com.evlevo.sample.groceries

import com.evlevo.Interactable
import com.evlevo.sample.addgroceryitem.AddGroceryItemListener
import com.evlevo.sample.editgroceryitem.EditGroceryItemListener

interface GroceriesInteractable : Interactable, AddGroceryItemListener,
    EditGroceryItemListener {
    var router: GroceriesRouting?
}
