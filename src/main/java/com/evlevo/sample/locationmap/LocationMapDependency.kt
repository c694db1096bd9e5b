/*
 * What a parent must supply: a factory for the map view and a location service.
 */
package com.evlevo.sample.locationmap

import com.evlevo.Dependency
import com.evlevo.sample.services.LocationServiceInterface

interface LocationMapDependency : Dependency {
    val locationMapViewFactory: LocationMapViewFactory
    val locationService: LocationServiceInterface
}
