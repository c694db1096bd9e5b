/*
 * Routes the login unit; its constructor registers itself as the interactor's router.
 */
package com.evlevo.sample.login

import com.evlevo.ViewableRouter

class LoginRouter(
    interactor: LoginInteractable,
    view: LoginViewControllable,
) : ViewableRouter<LoginInteractable, LoginViewControllable>(interactor, view), LoginRouting {

    override val viewControllable get() = viewController

    init {
        // Without this, interactor.router stays null.
        interactor.router = this
    }
}
