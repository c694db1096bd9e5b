/*
 * Assembles one detail tab by taking a view from the factory, wrapping it in a presenter and an
 * interactor, and returning a router over both.
 */
package com.evlevo.sample.details.tab

import com.evlevo.Builder
import com.evlevo.sample.services.Item

class DetailTabBuilder(dependency: DetailTabDependency) : Builder<DetailTabDependency>(dependency), DetailTabBuildable {

  override fun build(item: Item, kind: DetailTabKind): DetailTabRouting {
    val component = DetailTabComponent(dependency)
    val view = component.viewFactory.create()
    val presenter = DetailTabPresenter(view)
    val interactor = DetailTabInteractor(presenter, item, kind)

    // These links are set after construction because each pair refers to the other.
    presenter.listener = interactor
    view.delegate = presenter

    return DetailTabRouter(interactor, view)
  }
}
