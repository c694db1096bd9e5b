package com.evlevo.sample.details

import com.evlevo.Builder
import com.evlevo.sample.services.Item

/**
 * Assembles the details subtree. The [Item] flows in via
 * [DetailsBuildable.build] so the interactor knows what to render; the view
 * factory is taken from [DetailsComponent].
 */
class DetailsBuilder(
    dependency: DetailsDependency,
) : Builder<DetailsDependency>(dependency), DetailsBuildable {

    override fun build(listener: DetailsListener, item: Item): DetailsRouting {
        // A new component per build, so each subtree gets its own lazily made tab view factory.
        val component = DetailsComponent(dependency)

        val viewController = component.viewFactory.create()
        val presenter = DetailsPresenter(viewController)
        val interactor = DetailsInteractor(presenter, item).apply {
            this.listener = listener
        }
        val tabBuilder = component.detailTabBuilder

        // Two-way back-refs between interactor, presenter and view.
        presenter.listener = interactor
        // Without these links, view events never reach the presenter and presenter events never
        // reach the interactor.
        viewController.delegate = presenter

        return DetailsRouter(
            interactor = interactor,
            view = viewController,
            detailTabBuilder = tabBuilder,
        )
    }
}
