/*
 * Registers itself with the interactor when constructed and exposes the base router's view
 * controller as its typed view.
 */
package com.evlevo.sample.locationmap

import com.evlevo.ViewableRouter

class LocationMapRouter(
    interactor: LocationMapInteractable,
    view: LocationMapViewControllable
) : ViewableRouter<LocationMapInteractable, LocationMapViewControllable>(interactor, view),
    LocationMapRouting {
    init {
        interactor.router = this
    }

    override val viewControllable: LocationMapViewControllable
        get() = viewController
}
