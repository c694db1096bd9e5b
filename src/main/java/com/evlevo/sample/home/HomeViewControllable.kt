package com.evlevo.sample.home

import com.evlevo.ViewControllable
import com.evlevo.sample.locationmap.LocationMapViewControllable
import com.evlevo.sample.paywall.PaywallViewControllable
import com.evlevo.sample.sampledetail.SampleDetailViewControllable
import com.evlevo.sample.settings.SettingsViewControllable

/**
 * What the Router needs to reach into this RIB's View: structural
 * control (add/remove child RIB views, open the system settings).
 */
interface HomeViewControllable : ViewControllable {
    /**
     * Each show has a matching hide. The router calls show at most once before the matching hide,
     * and never calls hide unless the child was shown.
     */
    fun showDetail(child: SampleDetailViewControllable)
    fun hideDetail()
    fun showLocationMap(child: LocationMapViewControllable)
    fun hideLocationMap()
    fun showSettings(child: SettingsViewControllable)
    fun hideSettings()
    fun showPaywall(child: PaywallViewControllable)
    fun hidePaywall()
    /**
     * This opens the system settings directly. Unlike the other methods, it carries no child view.
     */
    fun openSystemSettings()
}
