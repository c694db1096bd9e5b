/*
 * Assembles one Home module per build call. A fresh component supplies the view and the services.
 * View, presenter and interactor are then linked into a callback chain and handed to the router
 * together with four child builders.
 */
package com.evlevo.sample.home

import com.evlevo.Builder

/**
 * Builder for the Home module.
 */
class HomeBuilder(
  dependency: HomeDependency
) : Builder<HomeDependency>(dependency), HomeBuildable {

  override fun build(listener: HomeListener): HomeRouting {
    val component = HomeComponent(dependency)

    val view = component.viewFactory.create()
    val presenter = HomePresenter(view)
    val interactor = HomeInteractor(
      presenter, 
      component.sessionManager,
      component.locationService,
      component.entitlementService,
      component.budgetService,
      component.calendarService,
      component.groceriesService
    )
    // Events flow upward from view to presenter to interactor to the given listener, and each link
    // is set before the router is returned.
    interactor.listener = listener
    presenter.listener = interactor
    view.delegate = presenter

    // Create child builders
    val sampleDetailBuilder = component.sampleDetailBuilder
    val locationMapBuilder = component.locationMapBuilder
    val settingsBuilder = component.settingsBuilder
    val paywallBuilder = component.paywallBuilder

    return HomeRouter(
      interactor,
      view,
      sampleDetailBuilder,
      locationMapBuilder,
      settingsBuilder,
      paywallBuilder
    )
  }
}
