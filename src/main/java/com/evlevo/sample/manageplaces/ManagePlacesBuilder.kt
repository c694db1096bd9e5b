/*
 * Builds a fresh ManagePlaces rib on each call: the component supplies the view factory and
 * services, and the presenter wraps the view. The interactor receives the presenter and services,
 * and the router holds the interactor and view.
 */
package com.evlevo.sample.manageplaces

import com.evlevo.Builder

/**
 * Builder for the  *ManagePlaces* rib.
 */
class ManagePlacesBuilder(dependency: ManagePlacesDependency) :
    Builder<ManagePlacesDependency>(dependency),
    ManagePlacesBuildable {

    /**
     * Builds a new *ManagePlaces* rib [ManagePlacesRouter].
     *
     * @return A new [ManagePlacesRouter].
     */
    override fun build(listener: ManagePlacesListener): ManagePlacesRouting {
        val component = ManagePlacesComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = ManagePlacesPresenter(view = view)
        val interactor = ManagePlacesInteractor(
            presenter = presenter,
            locationService = component.locationService,
            entitlementService = component.entitlementService
        ).apply {
            this.listener = listener
        }
        // Links the chain that carries events upward: view to presenter, then presenter to
        // interactor.
        presenter.listener = interactor
        view.delegate = presenter
        return ManagePlacesRouter(
            interactor = interactor,
            view = view
        )
    }

}
