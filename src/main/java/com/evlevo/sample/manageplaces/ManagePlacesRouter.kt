/*
 * Builds this screen's router from its interactor and view. It registers itself as the
 * interactor's router during construction and exposes the base view controller under the screen's
 * type.
 */
package com.evlevo.sample.manageplaces

import com.evlevo.ViewableRouter

class ManagePlacesRouter(
    interactor: ManagePlacesInteractable,
    view: ManagePlacesViewControllable,
) : ViewableRouter<ManagePlacesInteractable, ManagePlacesViewControllable>(interactor, view),
    ManagePlacesRouting {

    init {
        interactor.router = this
    }

    override val viewControllable: ManagePlacesViewControllable
        get() = viewController
}
