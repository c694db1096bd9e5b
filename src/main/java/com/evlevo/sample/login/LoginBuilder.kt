/*
 * Creates the view, presenter and interactor from the dependency, links them together, and wraps
 * the interactor and view in a router.
 */
package com.evlevo.sample.login

import com.evlevo.Builder

class LoginBuilder(dependency: LoginDependency) : Builder<LoginDependency>(dependency), LoginBuildable {

    override fun build(listener: LoginListener): LoginRouting {
        val component = LoginComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = LoginPresenter(view)
        val interactor = LoginInteractor(presenter, component.authService).apply {
            this.listener = listener
        }
        // These back-links send view events to the presenter and presenter calls to the
        // interactor.
        presenter.listener = interactor
        view.delegate = presenter
        return LoginRouter(interactor, view)
    }
}
