/*
 * Routing contract for settings: exposes its view controllable plus paired route-to and route-away
 * calls for household, places and paywall.
 */
package com.evlevo.sample.settings

import com.evlevo.ViewableRouting

interface SettingsRouting : ViewableRouting {
    val viewControllable: SettingsViewControllable
    fun routeToHousehold()
    fun routeAwayFromHousehold()
    fun routeToPlaces()
    fun routeAwayFromPlaces()
    fun routeToPaywall()
    fun routeAwayFromPaywall()
}
