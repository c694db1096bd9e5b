/*
 * Assembles the screen from a dependency. The view comes from the dependency's factory, the
 * presenter wraps the view, and the interactor wraps the presenter and holds the parent listener.
 * The back-links set at the end let view events travel from view to presenter to interactor.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.Builder

class PortfolioProjectionBuilder(
    dependency: PortfolioProjectionDependency
) : Builder<PortfolioProjectionDependency>(dependency), PortfolioProjectionBuildable {

    override fun build(listener: PortfolioProjectionListener): PortfolioProjectionRouting {
        val component = PortfolioProjectionComponent(dependency)

        val view = component.viewFactory.create()

        val presenter = PortfolioProjectionPresenter(view)
        val interactor = PortfolioProjectionInteractor(presenter).apply {
            this.listener = listener
        }
        presenter.listener = interactor
        view.delegate = presenter

        return PortfolioProjectionRouter(interactor, view)
    }
}
