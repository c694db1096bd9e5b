/*
 * Attaches and detaches four child RIBs on demand, keeping one nullable router reference per
 * child. A routeTo method builds the child with this RIB's interactor, stores it, asks the view
 * controller to show its view, then attaches it. The matching routeAway method detaches it, clears
 * the reference and hides the view. The null checks make repeated show or dismiss calls do
 * nothing. Opening the system settings keeps no child.
 */
package com.evlevo.sample.home

import com.evlevo.ViewableRouter
import com.evlevo.sample.locationmap.LocationMapBuildable
import com.evlevo.sample.locationmap.LocationMapRouting
import com.evlevo.sample.paywall.PaywallBuildable
import com.evlevo.sample.paywall.PaywallRouting
import com.evlevo.sample.sampledetail.SampleDetailBuildable
import com.evlevo.sample.sampledetail.SampleDetailRouting
import com.evlevo.sample.settings.SettingsBuildable
import com.evlevo.sample.settings.SettingsRouting

/**
 * Home's router: the action side of navigation.
 *
 * Owns mutable child-RIB references so it can detach a child on
 * dismiss. Contrast with [HomeViewControllable], which only ever
 * adds/removes a view.
 */
internal class HomeRouter(
    interactor: HomeInteractable,
    view: HomeViewControllable,
    private val sampleDetailBuilder: SampleDetailBuildable,
    private val locationMapBuilder: LocationMapBuildable,
    private val settingsBuilder: SettingsBuildable,
    private val paywallBuilder: PaywallBuildable,
) : ViewableRouter<HomeInteractable, HomeViewControllable>(interactor, view),
    HomeRouting {

    /**
     * Each field is non-null exactly while its child is attached, and this is what the routeTo and
     * routeAway guards test.
     */
    private var sampleDetailRouter: SampleDetailRouting? = null
    private var locationMapRouter: LocationMapRouting? = null
    private var settingsRouter: SettingsRouting? = null
    private var paywallRouter: PaywallRouting? = null

    init {
        // Gives the interactor its back-reference at construction, so it can call the routing
        // methods from then on.
        interactor.router = this
    }

    override val viewControllable: HomeViewControllable
        get() = viewController

    override fun routeToDetail() {
        // Stops a second build and attach when the detail is already showing, for example after a
        // double tap.
        if (sampleDetailRouter != null) return
        val router = sampleDetailBuilder.build(interactor)
        sampleDetailRouter = router
        viewController.showDetail(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromDetail() {
        // Returns early when no detail is attached, so a dismiss without a matching show does
        // nothing.
        val router = sampleDetailRouter ?: return
        detachChild(router)
        sampleDetailRouter = null
        viewController.hideDetail()
    }

    override fun routeToLocationMap() {
        if (locationMapRouter != null) return
        val router = locationMapBuilder.build(interactor)
        locationMapRouter = router
        viewController.showLocationMap(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromLocationMap() {
        val router = locationMapRouter ?: return
        detachChild(router)
        locationMapRouter = null
        viewController.hideLocationMap()
    }

    override fun routeToSettings() {
        if (settingsRouter != null) return
        val router = settingsBuilder.build(interactor)
        settingsRouter = router
        viewController.showSettings(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromSettings() {
        val router = settingsRouter ?: return
        detachChild(router)
        settingsRouter = null
        viewController.hideSettings()
    }

    override fun routeToPaywall() {
        if (paywallRouter != null) return
        val router = paywallBuilder.build(interactor)
        paywallRouter = router
        viewController.showPaywall(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromPaywall() {
        val router = paywallRouter ?: return
        detachChild(router)
        paywallRouter = null
        viewController.hidePaywall()
    }

    /**
     * Only asks the view controller to open the system settings; no child is built and no
     * reference is stored.
     */
    override fun routeToSystemSettings() {
        viewController.openSystemSettings()
    }
}
