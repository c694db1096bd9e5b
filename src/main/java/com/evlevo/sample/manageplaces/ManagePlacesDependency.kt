package com.evlevo.sample.manageplaces

import com.evlevo.Dependency
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.LocationServiceInterface

/**
 * Dependency interface for the *ManagePlaces* rib.
 */
interface ManagePlacesDependency : Dependency {

    /**
     * Provides the [ManagePlacesViewFactory].
     */
    val managePlacesViewFactory: ManagePlacesViewFactory

    /**
     * Provides access to the [LocationServiceInterface].
     */
    val locationService: LocationServiceInterface

    /**
     * Provides access to the [EntitlementServiceInterface].
     */
    val entitlementService: EntitlementServiceInterface
}
