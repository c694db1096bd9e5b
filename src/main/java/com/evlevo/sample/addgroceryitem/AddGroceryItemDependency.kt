/*
 * Declares what a parent must supply: a factory that creates the view and the groceries service
 * used when saving.
 */
package com.evlevo.sample.addgroceryitem

import com.evlevo.Dependency
import com.evlevo.sample.services.GroceriesServiceInterface

/**
 * Dependencies required by the AddGroceryItem RIB
 */
interface AddGroceryItemDependency : Dependency {
    val addGroceryItemViewFactory: AddGroceryItemViewFactory
    val groceriesService: GroceriesServiceInterface
}
