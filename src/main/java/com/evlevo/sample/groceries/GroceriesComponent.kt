/*
 * Derives what the groceries unit and its add and edit children need from the outer dependency. It
 * passes itself to both child builders as their dependency. The children get their view factories
 * from the groceries view factory and can read the one service built here.
 */
package com.evlevo.sample.groceries

import com.evlevo.Component
import com.evlevo.sample.addgroceryitem.AddGroceryItemBuildable
import com.evlevo.sample.addgroceryitem.AddGroceryItemBuilder
import com.evlevo.sample.addgroceryitem.AddGroceryItemDependency
import com.evlevo.sample.addgroceryitem.AddGroceryItemViewFactory
import com.evlevo.sample.editgroceryitem.EditGroceryItemBuildable
import com.evlevo.sample.editgroceryitem.EditGroceryItemBuilder
import com.evlevo.sample.editgroceryitem.EditGroceryItemDependency
import com.evlevo.sample.editgroceryitem.EditGroceryItemViewFactory
import com.evlevo.sample.services.GroceriesService
import com.evlevo.sample.services.GroceriesServiceInterface

class GroceriesComponent(dependency: GroceriesDependency) :
    Component<GroceriesDependency>(dependency),
    AddGroceryItemDependency,
    EditGroceryItemDependency {

    val viewFactory: GroceriesViewFactory = dependency.groceriesViewFactory

    /**
     * A getter, so each read asks the groceries view factory again rather than caching the result.
     */
    override val addGroceryItemViewFactory: AddGroceryItemViewFactory
        get() = viewFactory.addGroceryItemViewFactory()

    override val editGroceryItemViewFactory: EditGroceryItemViewFactory
        get() = viewFactory.editGroceryItemViewFactory()

    /**
     * Built once when the component is constructed, so the interactor and any child reading it
     * through this component use the same instance.
     */
    override val groceriesService: GroceriesServiceInterface = GroceriesService(dependency.authenticatedApiClient)

    /**
     * Each read creates a new builder bound to this component.
     */
    val addBuilder: AddGroceryItemBuildable
        get() = AddGroceryItemBuilder(this)

    val editBuilder: EditGroceryItemBuildable
        get() = EditGroceryItemBuilder(this)

}
