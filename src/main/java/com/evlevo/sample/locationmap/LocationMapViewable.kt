/*
 * Rendering side of the view: it keeps its delegate and draws models.
 */
package com.evlevo.sample.locationmap

import com.evlevo.ViewControllable

interface LocationMapViewable : ViewControllable {
    var delegate: LocationMapViewDelegate?
    fun renderLocationMap(viewModel: LocationMapViewModel)
}
