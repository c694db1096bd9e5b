package com.evlevo.sample.manageplaces

import com.evlevo.Component
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.LocationServiceInterface

/**
 * The component for *ManagePlaces* rib.
 *
 * @param dependency The parent component for this rib.
 */
class ManagePlacesComponent(
    dependency: ManagePlacesDependency
) : Component<ManagePlacesDependency>(dependency) {

    /**
     * The view factory for creating the view.
     */
    val viewFactory: ManagePlacesViewFactory = dependency.managePlacesViewFactory

    /**
     * The location service.
     */
    val locationService: LocationServiceInterface = dependency.locationService

    /**
     * The entitlement service.
     */
    val entitlementService: EntitlementServiceInterface = dependency.entitlementService
}
