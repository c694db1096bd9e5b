/*
 * Routes a single tab, exposing its view and registering itself on the interactor.
 */
package com.evlevo.sample.details.tab

import com.evlevo.ViewableRouter

class DetailTabRouter(
    interactor: DetailTabInteractable,
    view: DetailTabViewControllable,
) : ViewableRouter<DetailTabInteractable, DetailTabViewControllable>(interactor, view),
  DetailTabRouting {

  override val viewControllable: DetailTabViewControllable
    get() = viewController

  init {
    // This back-reference makes the interactor's router non-null once the router exists.
    interactor.router = this
  }
}
