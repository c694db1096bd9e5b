/*
 * Attaches and detaches the invite and join child screens. For each child it builds a router,
 * shows that router's view inside this view and attaches it, and it undoes those steps in reverse.
 * A field per child makes each route run at most once until the matching route away clears it.
 */
package com.evlevo.sample.household

import com.evlevo.ViewableRouter
import com.evlevo.sample.familyinvite.FamilyInviteBuildable
import com.evlevo.sample.familyinvite.FamilyInviteRouting
import com.evlevo.sample.joinfamily.JoinFamilyBuildable
import com.evlevo.sample.joinfamily.JoinFamilyRouting

class HouseholdRouter(
    interactor: HouseholdInteractable,
    view: HouseholdViewControllable,
    private val inviteBuilder: FamilyInviteBuildable,
    private val joinBuilder: JoinFamilyBuildable,
) : ViewableRouter<HouseholdInteractable, HouseholdViewControllable>(interactor, view),
    HouseholdRouting {

    override val viewControllable: HouseholdViewControllable get() = viewController

    private var inviteRouter: FamilyInviteRouting? = null
    private var joinRouter: JoinFamilyRouting? = null

    init {
        // The router registers itself on the interactor when it is built, so the interactor can
        // call these routes.
        interactor.router = this
    }

    override fun routeToInvite() {
        // A repeated call while the invite screen is shown builds nothing.
        if (inviteRouter != null) return
        val router = inviteBuilder.build(interactor)
        inviteRouter = router
        viewController.showInvite(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromInvite() {
        // With no invite shown this returns at once; clearing the field lets routeToInvite run
        // again.
        val router = inviteRouter ?: return
        detachChild(router)
        viewController.hideInvite()
        inviteRouter = null
    }

    override fun routeToJoin() {
        // This gives the same single-instance guard as the invite route.
        if (joinRouter != null) return
        val router = joinBuilder.build(interactor)
        joinRouter = router
        viewController.showJoin(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromJoin() {
        val router = joinRouter ?: return
        detachChild(router)
        viewController.hideJoin()
        joinRouter = null
    }
}
