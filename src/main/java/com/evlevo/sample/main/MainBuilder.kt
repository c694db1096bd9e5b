package com.evlevo.sample.main

import com.evlevo.Builder

/**
 * The builder for Main.
 *
 * Sets up the full dependency tree:
 * 1. MainComponent (Main RIB's own dependencies)
 * 2. MainView + MainPresenter
 * 3. MainInteractor (with the parent listener)
 * 4. MainRouter (with Buildable references for dynamic attachment of
 *    SideMenu, Home, Calendar, Groceries, Budget and Crash)
 */
class MainBuilder(dependency: MainDependency) : Builder<MainDependency>(dependency), MainBuildable {

    override fun build(listener: MainListener): MainRouting {
        // A fresh component per build, so each Main gets its own API client and services rather
        // than sharing one across builds.
        val component = MainComponent(dependency)

        // Create the View
        val viewController = component.viewFactory.create()

        // Create the Presenter
        val presenter = MainPresenter(viewController)

        // Create the Interactor
        val interactor = MainInteractor(
            presenter = presenter,
            crashDetectionService = component.crashDetectionService,
            sessionManager = component.sessionManager,
            entitlementService = component.entitlementService,
            familyService = component.familyService,
            locationService = component.locationService,
        )

        // Set the parent listener
        interactor.listener = listener

        // Connect presenter <-> interactor
        presenter.listener = interactor
        // All listener and delegate links are set before the router exists, so the router receives
        // an already connected interactor and view.
        viewController.delegate = presenter

        // Create the Router with buildables for dynamic child attachment
        return MainRouter(
            interactor = interactor,
            view = viewController,
            sideMenuBuilder = component.sideMenuBuilder,
            homeBuilder = component.homeBuilder,
            calendarBuilder = component.calendarBuilder,
            groceriesBuilder = component.groceriesBuilder,
            budgetBuilder = component.budgetBuilder,
            crashBuilder = component.crashBuilder,
        )
    }
}
