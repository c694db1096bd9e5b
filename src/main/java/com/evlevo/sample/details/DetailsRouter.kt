/*
 * Builds detail tabs and wires each into both the view and the router tree. On construction it
 * registers itself as the interactor's router, and each route builds a tab for the item, adds its
 * view under the kind's key and title, then attaches the child.
 */
package com.evlevo.sample.details

import com.evlevo.ViewableRouter
import com.evlevo.sample.details.tab.DetailTabBuildable
import com.evlevo.sample.details.tab.DetailTabKind
import com.evlevo.sample.services.Item

class DetailsRouter(
    interactor: DetailsInteractable,
    view: DetailsViewControllable,
    private val detailTabBuilder: DetailTabBuildable,
) : ViewableRouter<DetailsInteractable, DetailsViewControllable>(interactor, view),
    DetailsRouting {

    init {
        interactor.router = this
    }

    /**
     * Exposes the base class's view controller through the routing interface.
     */
    override val viewControllable: DetailsViewControllable
        get() = viewController

    override fun routeToOverview(item: Item) {
        attachTab(item, DetailTabKind.OVERVIEW)
    }

    override fun routeToPerformance(item: Item) {
        attachTab(item, DetailTabKind.PERFORMANCE)
    }

    private fun attachTab(item: Item, kind: DetailTabKind) {
        val tab = detailTabBuilder.build(item, kind)
        viewController.addTab(kind.key, kind.title, tab.viewControllable)
        attachChild(tab)
    }
}
