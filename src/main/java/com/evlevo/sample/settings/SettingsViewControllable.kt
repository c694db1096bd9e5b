/*
 * Lets the settings router embed and remove child screens: each show call takes the child's view
 * controllable for household, places or paywall, and each matching hide call takes no argument.
 */
package com.evlevo.sample.settings

import com.evlevo.ViewControllable
import com.evlevo.sample.household.HouseholdViewControllable
import com.evlevo.sample.manageplaces.ManagePlacesViewControllable
import com.evlevo.sample.paywall.PaywallViewControllable

interface SettingsViewControllable : ViewControllable {
    fun showHousehold(child: HouseholdViewControllable)
    fun hideHousehold()
    fun showPlaces(child: ManagePlacesViewControllable)
    fun hidePlaces()
    fun showPaywall(child: PaywallViewControllable)
    fun hidePaywall()
}
