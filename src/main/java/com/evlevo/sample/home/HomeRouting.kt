package com.evlevo.sample.home

import com.evlevo.ViewableRouting

/**
 * The public action contract for HomeRouter: what Home's Interactor
 * may invoke.
 */
interface HomeRouting : ViewableRouting {
    /**
     * This narrows the type so the router exposes Home's specific view controls.
     */
    val viewControllable: HomeViewControllable
    fun routeToDetail()
    fun routeAwayFromDetail()
    fun routeToLocationMap()
    fun routeAwayFromLocationMap()
    fun routeToSettings()
    fun routeAwayFromSettings()
    /**
     * This has no paired "away" call, because no child is attached.
     */
    fun routeToSystemSettings()
    fun routeToPaywall()
    fun routeAwayFromPaywall()
}
