/*
 * Keeps one immutable view model and replaces it with a changed copy on each present call, then
 * passes the whole model to the view after every change. User events arrive through the delegate
 * methods and go to the listener unchanged, and are dropped while no listener is set. The two
 * signal counters go up by one per request, so each request produces a model that differs from the
 * previous one.
 */
package com.evlevo.sample.manageplaces

import com.evlevo.Presenter
import com.evlevo.sample.services.Place

class ManagePlacesPresenter(
    view: ManagePlacesViewable,
) :
    Presenter<ManagePlacesViewable, ManagePlacesPresentableListener>(view),
    ManagePlacesPresentable,
    ManagePlacesViewDelegate {

    /**
     * Starts with an empty list, not loading, both counters at zero and no error. Fields a call
     * does not touch keep their values, so an error message stays until presentError runs again.
     */
    private var current = ManagePlacesViewModel()

    override fun presentLoading() {
        // Only the loading flag changes, so places already listed stay in the model while loading.
        current = current.copy(isLoading = true)
        view.renderManagePlaces(current)
    }

    override fun present(places: List<Place>) {
        current =
            current.copy(
                places =
                    places.map {
                        // Arguments are positional and follow PlaceRow's order, with the radius
                        // before latitude and longitude.
                        PlaceRow(it.id, it.name, it.address, it.radiusMeters, it.latitude, it.longitude)
                    },
                isLoading = false,
            )
        view.renderManagePlaces(current)
    }

    override fun presentBeginAddPlace() {
        // Also clears loading. The counter goes up by one per call, for example 0, then 1, then 2.
        current =
            current.copy(
                isLoading = false,
                beginAddPlaceSignal = current.beginAddPlaceSignal + 1,
            )
        view.renderManagePlaces(current)
    }

    override fun presentPlaceLimitPrompt() {
        // Unlike presentBeginAddPlace, this leaves isLoading as it was.
        current =
            current.copy(
                placeLimitPromptSignal = current.placeLimitPromptSignal + 1,
            )
        view.renderManagePlaces(current)
    }

    override fun presentError(message: String?) {
        // Passing null clears an earlier message.
        current = current.copy(errorMessage = message)
        view.renderManagePlaces(current)
    }

    override fun didAppear() {}

    override fun willDisappear() {}

    override fun didTapBack() {
        listener?.back()
    }

    override fun didRequestAddPlace() {
        listener?.requestAddPlace()
    }

    override fun didTapUpgrade() {
        listener?.upgrade()
    }

    override fun didCreatePlace(
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    ) {
        listener?.createPlace(name, address, latitude, longitude, radiusMeters)
    }

    override fun didUpdatePlace(
        placeId: String,
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    ) {
        listener?.updatePlace(placeId, name, address, latitude, longitude, radiusMeters)
    }

    override fun didDeletePlace(placeId: String) {
        listener?.deletePlace(placeId)
    }
}
