/*
 * Assembles one location map unit. It creates the view from the dependency's factory and builds
 * the presenter and interactor around it. It then wires them to each other and returns the router
 * that holds the interactor and view.
 */
package com.evlevo.sample.locationmap

import com.evlevo.Builder

class LocationMapBuilder(
    dependency: LocationMapDependency,
) : Builder<LocationMapDependency>(dependency),
    LocationMapBuildable {

    override fun build(listener: LocationMapListener): LocationMapRouting {
        val component = LocationMapComponent(dependency)
        val view: LocationMapView = component.viewFactory.create()
        val presenter = LocationMapPresenter(view)
        val interactor = LocationMapInteractor(
            presenter = presenter,
            locationService = component.locationService
        ).apply { this.listener = listener }
        // Each back-reference is set only after its target exists: presenter events go to the
        // interactor, and view callbacks go to the presenter.
        presenter.listener = interactor
        view.delegate = presenter
        return LocationMapRouter(
            interactor = interactor,
            view = view
        )
    }
}
