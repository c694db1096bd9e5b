/*
 * Merges the four child modules' listener interfaces and the tab-root role into one interactor
 * contract, with a nullable router slot.
 */
package com.evlevo.sample.home

import com.evlevo.Interactable
import com.evlevo.sample.locationmap.LocationMapListener
import com.evlevo.sample.paywall.PaywallListener
import com.evlevo.sample.sampledetail.SampleDetailListener
import com.evlevo.sample.settings.SettingsListener
import com.evlevo.sample.support.TabContentRoot

interface HomeInteractable : Interactable,
    SampleDetailListener,
    LocationMapListener,
    SettingsListener,
    PaywallListener,
    TabContentRoot {
  var router: HomeRouting?
}
