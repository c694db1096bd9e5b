/*
 * Supplies the view; the builder calls create once per build.
 */
package com.evlevo.sample.locationmap

interface LocationMapViewFactory {
    fun create(): LocationMapView
}
