/*
 * Router for the crash screen. It registers itself on the interactor during construction and
 * exposes the base router's viewController as the typed viewControllable.
 */
package com.evlevo.sample.crash

import com.evlevo.ViewableRouter

class CrashRouter(
    interactor: CrashInteractable,
    view: CrashViewControllable,
) : ViewableRouter<CrashInteractable, CrashViewControllable>(interactor, view), CrashRouting {

    init {
        interactor.router = this
    }

    override val viewControllable: CrashViewControllable
        get() = viewController
}
