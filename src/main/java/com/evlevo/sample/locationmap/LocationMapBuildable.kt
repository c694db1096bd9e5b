/*
 * Contract for building this unit; it returns the router attached to the listener.
 */
package com.evlevo.sample.locationmap

interface LocationMapBuildable {
    fun build(listener: LocationMapListener): LocationMapRouting
}
