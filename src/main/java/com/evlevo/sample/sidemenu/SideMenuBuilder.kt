/*
 * Assembles the side menu: the component supplies the view factory, then view, presenter,
 * interactor and router are created in that order and wired to each other.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.Builder

class SideMenuBuilder(
    dependency: SideMenuDependency
) : Builder<SideMenuDependency>(dependency), SideMenuBuildable {
    override fun build(listener: SideMenuListener): SideMenuRouting {
        val component = SideMenuComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = SideMenuPresenter(view)
        // Wires events both ways: the parent listener receives interactor events, and the
        // presenter sends row taps to the interactor.
        val interactor = SideMenuInteractor(presenter).also { it.listener = listener }.also { presenter.listener = it }
        view.delegate = presenter
        return SideMenuRouter(interactor, view)
    }
}
