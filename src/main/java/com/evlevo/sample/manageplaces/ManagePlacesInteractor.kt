/*
 * Drives the place-management screen. On activation it shows loading, asks the location service to
 * refresh, and copies each emitted place list and premium flag into local state and the presenter.
 * Add requests are checked against that state and a free limit. Create, update and delete run in
 * activeScope and report only their outcome as an error message. Back and upgrade go straight to
 * the listener.
 */
package com.evlevo.sample.manageplaces

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.LocationServiceInterface
import com.evlevo.sample.services.Place
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ManagePlacesInteractor(
    presenter: ManagePlacesPresentable,
    private val locationService: LocationServiceInterface,
    private val entitlementService: EntitlementServiceInterface
) : PresentableInteractor<ManagePlacesPresentable, ManagePlacesListener>(presenter),
    ManagePlacesInteractable,
    ManagePlacesPresentableListener {

    override var router: ManagePlacesRouting? = null

    private var places: List<Place> = emptyList()
    /**
     * Starts false, so the free limit applies until the entitlement flow emits.
     */
    private var isPremium: Boolean = false

    override fun didBecomeActive() {
        super.didBecomeActive()
        presenter.presentLoading()
        // runCatching drops refresh failures; the list on screen comes only from places()
        // emissions.
        activeScope.launch { runCatching { locationService.refreshPlaces() } }

        locationService.places()
            .onEach {
                // Kept so requestAddPlace can count places without asking the service.
                places = it
                presenter.present(it)
            }
            .launchIn(activeScope)

        entitlementService.isPremium
            .onEach { isPremium = it }
            .launchIn(activeScope)
    }

    override fun requestAddPlace() {
        // With FREE_PLACES at 2, a non-premium user who has 2 places gets the prompt, and one who
        // has 1 may add.
        if (!isPremium && places.size >= FREE_PLACES) {
            presenter.presentPlaceLimitPrompt()
        } else {
            presenter.presentBeginAddPlace()
        }
    }

    override fun back() {
        listener?.didRequestClose(this)
    }

    override fun upgrade() {
        listener?.didRequestUpgrade(this)
    }

    override fun createPlace(
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int
    ) {
        // A failure is presented and a success clears it; the list itself changes only when
        // places() emits.
        activeScope.launch {
            runCatching { locationService.createPlace(name, address, latitude, longitude, radiusMeters) }
                .also(::presentResult)
        }
    }

    override fun updatePlace(
        placeId: String,
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int
    ) {
        activeScope.launch {
            runCatching {
                locationService.updatePlace(placeId, name, address, latitude, longitude, radiusMeters)
            }.also(::presentResult)
        }
    }

    override fun deletePlace(placeId: String) {
        activeScope.launch { runCatching { locationService.deletePlace(placeId) }.also(::presentResult) }
    }

    /** A cancelled change presents nothing. */
    private fun presentResult(result: Result<Unit>) {
        val error = result.exceptionOrNull()
        // Success gives a null error, which clears any shown message. A failure without a message
        // falls back to the fixed text. runCatching also catches cancellation, which this check
        // leaves out.
        if (error !is CancellationException) presenter.presentError(error?.let { it.message ?: "Couldn't save the place." })
    }

    private companion object {
        const val FREE_PLACES = 2
    }
}
