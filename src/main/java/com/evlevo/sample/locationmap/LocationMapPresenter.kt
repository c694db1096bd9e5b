/*
 * Holds one immutable view model and re-renders the whole model each time it changes. Household
 * updates replace members, places and alerts together in a single render.
 */
package com.evlevo.sample.locationmap

import com.evlevo.Presenter
import com.evlevo.sample.services.Household

class LocationMapPresenter(
    view: LocationMapViewable
) : Presenter<LocationMapViewable, LocationMapPresentableListener>(view),
    LocationMapPresentable, LocationMapViewDelegate {

    private var viewModel = LocationMapViewModel()

    /**
     * Applies the transform to the current model, stores the result, then renders it, so each
     * render in this class shows the newly stored state.
     */
    private fun update(transform: LocationMapViewModel.() -> LocationMapViewModel) {
        viewModel = viewModel.transform()
        view.renderLocationMap(viewModel)
    }

    override fun presentHousehold(household: Household) = update {
        copy(
            members = household.members,
            places = household.places,
            alerts = household.alerts
        )
    }

    /**
     * Appear and disappear callbacks from the view are accepted but do nothing.
     */
    override fun didAppear() {
    }

    override fun willDisappear() {
    }
}
