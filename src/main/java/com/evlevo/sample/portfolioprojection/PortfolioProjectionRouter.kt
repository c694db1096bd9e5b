/*
 * Links the interactor and the view. On creation it stores itself in the interactor's router
 * property, and viewControllable returns the view controller under this screen's type.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.ViewableRouter

class PortfolioProjectionRouter(
    interactor: PortfolioProjectionInteractable,
    view: PortfolioProjectionViewControllable
) : ViewableRouter<PortfolioProjectionInteractable, PortfolioProjectionViewControllable>(interactor, view),
    PortfolioProjectionRouting {

    override val viewControllable: PortfolioProjectionViewControllable
        get() = viewController

    init {
        interactor.router = this
    }
}
