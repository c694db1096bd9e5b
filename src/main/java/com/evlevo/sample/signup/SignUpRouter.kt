/*
 * Sign-up router over the interactor and view; constructing it registers it as the interactor's
 * router.
 */
package com.evlevo.sample.signup

import com.evlevo.ViewableRouter

class SignUpRouter(
    interactor: SignUpInteractable,
    view: SignUpViewControllable,
) : ViewableRouter<SignUpInteractable, SignUpViewControllable>(interactor, view), SignUpRouting {
    init { interactor.router = this }
    override val viewControllable: SignUpViewControllable get() = viewController
}
