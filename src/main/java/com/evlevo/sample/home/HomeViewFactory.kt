package com.evlevo.sample.home

import com.evlevo.sample.locationmap.LocationMapViewFactory
import com.evlevo.sample.paywall.PaywallViewFactory
import com.evlevo.sample.sampledetail.SampleDetailViewFactory
import com.evlevo.sample.settings.SettingsViewFactory

/**
 * Factory for HomeRIB's platform [HomeView].
 *
 * Beyond the RIB's own view this exposes its children's view factories
 * so a platform can vend them from its own factory implementation.
 */
interface HomeViewFactory {

    /** Creates the Home RIB's view. */
    fun create(): HomeView

    /**
     * Each child factory is exposed so a platform can supply the child RIB views that Home's
     * router shows.
     */
    fun sampleDetailViewFactory(): SampleDetailViewFactory

    fun locationMapViewFactory(): LocationMapViewFactory

    fun settingsViewFactory(): SettingsViewFactory

    fun paywallViewFactory(): PaywallViewFactory
}
