/*
 * Draws whole view models and holds the delegate that receives user events.
 */
package com.evlevo.sample.manageplaces

import com.evlevo.ViewControllable

interface ManagePlacesViewable : ViewControllable {
    var delegate: ManagePlacesViewDelegate?

    fun renderManagePlaces(viewModel: ManagePlacesViewModel)
}
