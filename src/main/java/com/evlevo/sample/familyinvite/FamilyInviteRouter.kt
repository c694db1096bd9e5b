/*
 * Pairs the interactor with its view and, on construction, registers itself as the interactor's
 * router, exposing the view as controllable.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.ViewableRouter

class FamilyInviteRouter(
    interactor: FamilyInviteInteractable,
    view: FamilyInviteViewControllable,
) : ViewableRouter<FamilyInviteInteractable, FamilyInviteViewControllable>(interactor, view),
    FamilyInviteRouting {

    init {
        interactor.router = this
    }

    override val viewControllable: FamilyInviteViewControllable
        get() = viewController
}
