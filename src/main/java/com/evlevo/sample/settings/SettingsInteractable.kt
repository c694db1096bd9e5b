/*
 * Adds to the interactor contract the listener roles for all three children and a settable router
 * slot.
 */
package com.evlevo.sample.settings

import com.evlevo.Interactable
import com.evlevo.sample.household.HouseholdListener
import com.evlevo.sample.manageplaces.ManagePlacesListener
import com.evlevo.sample.paywall.PaywallListener

interface SettingsInteractable : Interactable,
    HouseholdListener,
    ManagePlacesListener,
    PaywallListener {
    var router: SettingsRouting?
}
