/*
 * Exposes the view factory and location service, each read from the dependency once when the
 * component is constructed.
 */
package com.evlevo.sample.locationmap

import com.evlevo.Component
import com.evlevo.sample.services.LocationServiceInterface

class LocationMapComponent(
    dependency: LocationMapDependency,
) : Component<LocationMapDependency>(dependency) {
    val viewFactory: LocationMapViewFactory = dependency.locationMapViewFactory
    val locationService: LocationServiceInterface = dependency.locationService
}
