/*
 * Assembles one groceries unit per call. Data flows view to presenter to interactor, and outward
 * to the caller's listener. The router owns the interactor, the view and both child builders.
 */
package com.evlevo.sample.groceries

import com.evlevo.Builder

class GroceriesBuilder(dependency: GroceriesDependency) : Builder<GroceriesDependency>(dependency),
    GroceriesBuildable {

    override fun build(listener: GroceriesListener): GroceriesRouting {
        // A new component is made per call, so each build also gets a new groceries service.
        val component = GroceriesComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = GroceriesPresenter(
            view
        )
        val interactor = GroceriesInteractor(presenter, component.groceriesService)
        // The listeners and the delegate are assigned after construction, so the objects are only
        // fully linked once these lines run.
        interactor.listener = listener

        presenter.listener = interactor

        view.delegate = presenter
        return GroceriesRouter(
            interactor = interactor,
            view = view,
            component.addBuilder,
            component.editBuilder
        )
    }

}
