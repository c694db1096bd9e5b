/*
 * Pairs the side menu interactor with its view; init gives the interactor a back reference, and
 * viewControllable returns the base viewController.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.ViewableRouter

class SideMenuRouter(
    interactor: SideMenuInteractable,
    view: SideMenuViewControllable
) : ViewableRouter<SideMenuInteractable, SideMenuViewControllable>(interactor, view), SideMenuRouting {

    init {
        interactor.router = this
    }

    override val viewControllable: SideMenuViewControllable get() = viewController
}
