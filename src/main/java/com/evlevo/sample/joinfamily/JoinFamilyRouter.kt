/*
 * Holds the interactor and view, registers itself as the interactor's router when created, and
 * exposes the view.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.ViewableRouter

class JoinFamilyRouter(
    interactor: JoinFamilyInteractable,
    view: JoinFamilyViewControllable,
) : ViewableRouter<JoinFamilyInteractable, JoinFamilyViewControllable>(interactor, view),
    JoinFamilyRouting {

    init {
        interactor.router = this
    }

    override val viewControllable: JoinFamilyViewControllable
        get() = viewController
}
