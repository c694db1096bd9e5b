/*
 * Assembles the landing unit from its dependency and returns its router, with the interactor
 * already wired between the caller's listener and the presenter.
 */
package com.evlevo.sample.landing

import com.evlevo.Builder

class LandingBuilder(
    dependency: LandingDependency,
) : Builder<LandingDependency>(dependency), LandingBuildable {

    override fun build(listener: LandingListener): LandingRouting {
        val component = LandingComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = LandingPresenter(view, dependency.analyticsService)
        val interactor = LandingInteractor(presenter)
        // Events travel from the view to the presenter, then to the interactor, then to the
        // caller's listener, so all three links are set before the router is returned.
        interactor.listener = listener
        presenter.listener = interactor
        view.delegate = presenter
        return LandingRouter(
            interactor = interactor,
            view = view,
            loginBuilder = component.loginBuilder,
            signUpBuilder = component.signUpBuilder,
        )
    }
}
