package com.evlevo.sample.root

import com.evlevo.Builder

// -- RootBuilder: Assembles all Root scope components --

class RootBuilder(dependency: RootDependency)
    : Builder<RootDependency>(dependency), RootBuildable {

    /**
     * Each call creates a new RootComponent, so session manager, HTTP client and services are
     * never shared between two built Root trees.
     */
    override fun build(): RootRouting {
        val component = RootComponent(dependency)

        // Start analytics session (after restoring the session, so the visit has its user id)
        component.sessionManager.restoreSession()
        component.analyticsService.startVisit()

        // Create RIB components (Presenter implements Presentable)
        val view = component.viewFactory.create()
        // The interactor receives this presenter as its presentable, so the presenter must exist
        // before the interactor.
        val presenter = RootPresenter(view)
        val interactor = RootInteractor(
            presenter = presenter,
            sessionManager = component.sessionManager,
            authService = component.authService,
            familyServiceFactory = component.familyServiceFactory,
            userAccountServiceFactory = component.userAccountServiceFactory,
            purchasesController = component.purchasesController,
            sessionExpiryService = component.sessionExpiryService
        )

        // Wire Listener/Delegate
        presenter.listener = interactor
        // Set after construction because each side needs the other: events flow view to presenter
        // to interactor.
        view.delegate = presenter

        // Create Router
        return RootRouter(
            interactor = interactor,
            view = view,
            landingBuilder = component.landingBuilder,
            mainBuilder = component.mainBuilder
        )
    }
}
