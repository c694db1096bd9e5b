/*
 * Routing contract that adds typed access to this unit's view.
 */
package com.evlevo.sample.locationmap

import com.evlevo.ViewableRouting

interface LocationMapRouting : ViewableRouting {
    val viewControllable: LocationMapViewControllable
}
