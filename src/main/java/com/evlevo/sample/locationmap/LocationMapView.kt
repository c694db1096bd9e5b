/*
 * Combines the rendering side and the routing side into one view type.
 */
package com.evlevo.sample.locationmap

interface LocationMapView : LocationMapViewable, LocationMapViewControllable
