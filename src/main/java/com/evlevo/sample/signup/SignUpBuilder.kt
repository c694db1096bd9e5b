/*
 * Assembles the sign-up unit by taking the view and auth service from the dependency, chaining
 * view to presenter to interactor to the caller's listener, and returning a router that wraps the
 * interactor and view.
 */
package com.evlevo.sample.signup

import com.evlevo.Builder

class SignUpBuilder(dependency: SignUpDependency) : Builder<SignUpDependency>(dependency), SignUpBuildable {
    override fun build(listener: SignUpListener): SignUpRouting {
        val component = SignUpComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = SignUpPresenter(view)
        val interactor = SignUpInteractor(presenter, component.authService)
        interactor.listener = listener
        presenter.listener = interactor
        view.delegate = presenter
        return SignUpRouter(interactor, view)
    }
}
