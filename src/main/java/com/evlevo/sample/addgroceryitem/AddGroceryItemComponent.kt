/*
 * Pulls the view factory and the groceries service out of the dependency once, so the builder
 * reads both from one place.
 */
package com.evlevo.sample.addgroceryitem

import com.evlevo.Component
import com.evlevo.sample.services.GroceriesServiceInterface

class AddGroceryItemComponent(dependency: AddGroceryItemDependency) : Component<AddGroceryItemDependency>(dependency) {
    val viewFactory: AddGroceryItemViewFactory = dependency.addGroceryItemViewFactory
    val groceriesService: GroceriesServiceInterface = dependency.groceriesService
}
