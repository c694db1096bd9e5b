/*
 * Creates the settings view and also hands out the view factories for the household, manage-places
 * and paywall children, so the same object can supply the settings screen's child views.
 */
package com.evlevo.sample.settings

import com.evlevo.sample.household.HouseholdViewFactory
import com.evlevo.sample.manageplaces.ManagePlacesViewFactory
import com.evlevo.sample.paywall.PaywallViewFactory

interface SettingsViewFactory {
    fun create(): SettingsView
    fun householdViewFactory(): HouseholdViewFactory
    fun managePlacesViewFactory(): ManagePlacesViewFactory
    fun paywallViewFactory(): PaywallViewFactory
}
