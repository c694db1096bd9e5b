/*
 * Attaches and detaches the household, places and paywall child scopes on request, with at most
 * one of each at a time. Each child has a nullable router field that also marks whether it is
 * shown. A route-to call builds the child with this router's interactor as its listener, shows its
 * view and attaches it, and the matching route-away undoes those steps.
 */
package com.evlevo.sample.settings

import com.evlevo.ViewableRouter
import com.evlevo.sample.household.HouseholdBuildable
import com.evlevo.sample.household.HouseholdRouting
import com.evlevo.sample.manageplaces.ManagePlacesBuildable
import com.evlevo.sample.manageplaces.ManagePlacesRouting
import com.evlevo.sample.paywall.PaywallBuildable
import com.evlevo.sample.paywall.PaywallRouting

class SettingsRouter(
    interactor: SettingsInteractable,
    view: SettingsViewControllable,
    private val householdBuilder: HouseholdBuildable,
    private val managePlacesBuilder: ManagePlacesBuildable,
    private val paywallBuilder: PaywallBuildable,
) : ViewableRouter<SettingsInteractable, SettingsViewControllable>(interactor, view),
    SettingsRouting {

    /**
     * Hands itself to the interactor during construction, so the interactor's routing calls do
     * nothing before this router exists.
     */
    init {
        interactor.router = this
    }

    override val viewControllable: SettingsViewControllable
        get() = viewController

    private var householdRouter: HouseholdRouting? = null
    private var managePlacesRouter: ManagePlacesRouting? = null
    private var paywallRouter: PaywallRouting? = null

    override fun routeToHousehold() {
        // A second request while the household is shown returns here without building another
        // child.
        if (householdRouter != null) return
        // The interactor is passed in as the child's listener, so the child's close and change
        // events come back to SettingsInteractor.
        val router = householdBuilder.build(interactor)
        householdRouter = router
        viewControllable.showHousehold(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromHousehold() {
        // Returns without effect when nothing is attached, so repeated close requests do nothing.
        val router = householdRouter ?: return
        detachChild(router)
        householdRouter = null
        viewControllable.hideHousehold()
    }

    override fun routeToPlaces() {
        if (managePlacesRouter != null) return
        val router = managePlacesBuilder.build(interactor)
        managePlacesRouter = router
        viewControllable.showPlaces(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromPlaces() {
        val router = managePlacesRouter ?: return
        detachChild(router)
        managePlacesRouter = null
        viewControllable.hidePlaces()
    }

    /**
     * Both the settings screen and the places child can request the paywall, and this guard keeps
     * only one paywall attached.
     */
    override fun routeToPaywall() {
        if (paywallRouter != null) return
        val router = paywallBuilder.build(interactor)
        paywallRouter = router
        viewControllable.showPaywall(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromPaywall() {
        val router = paywallRouter ?: return
        detachChild(router)
        paywallRouter = null
        viewControllable.hidePaywall()
    }
}
