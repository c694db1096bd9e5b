/*
 * When activated, asks the location service for authorization, starts tracking, then collects the
 * household flow and hands each emission to the presenter. Collection is launched in activeScope,
 * so it is cancelled along with that scope.
 */
package com.evlevo.sample.locationmap

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.LocationServiceInterface
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LocationMapInteractor(
    presenter: LocationMapPresentable,
    private val locationService: LocationServiceInterface
) : PresentableInteractor<LocationMapPresentable, LocationMapListener>(presenter),
    LocationMapInteractable, LocationMapPresentableListener {

    /**
     * Assigned by LocationMapRouter's init block; it stays null until that router is constructed.
     */
    override var router: LocationMapRouting? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        locationService.requestAuthorization()
        locationService.startTracking()
        locationService.household()
            .onEach { presenter.presentHousehold(it) }
            .launchIn(activeScope)
    }
}
