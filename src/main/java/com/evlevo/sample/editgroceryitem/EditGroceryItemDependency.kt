/*
 * Lists what a parent must supply to the grocery item editor: a view factory and a groceries
 * service.
 */
package com.evlevo.sample.editgroceryitem

import com.evlevo.Dependency
import com.evlevo.sample.services.GroceriesServiceInterface

interface EditGroceryItemDependency : Dependency {
    val editGroceryItemViewFactory: EditGroceryItemViewFactory
    val groceriesService: GroceriesServiceInterface
}
