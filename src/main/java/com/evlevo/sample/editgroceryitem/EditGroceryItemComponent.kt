/*
 * Reads the view factory and groceries service from the dependency once, at construction, and
 * exposes them as properties for the builder.
 */
package com.evlevo.sample.editgroceryitem

import com.evlevo.Component
import com.evlevo.sample.services.GroceriesServiceInterface

class EditGroceryItemComponent(dependency: EditGroceryItemDependency) :
    Component<EditGroceryItemDependency>(dependency) {
    val viewFactory: EditGroceryItemViewFactory = dependency.editGroceryItemViewFactory
    val groceriesService: GroceriesServiceInterface = dependency.groceriesService
}
