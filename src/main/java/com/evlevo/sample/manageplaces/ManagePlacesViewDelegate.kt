/*
 * Lists the user events a view reports. The presenter forwards all of them to its listener except
 * didAppear and willDisappear. Create takes no id, while update and delete identify the place by
 * placeId.
 */
package com.evlevo.sample.manageplaces

interface ManagePlacesViewDelegate {
    fun didAppear()

    fun willDisappear()

    fun didTapBack()

    fun didRequestAddPlace()

    fun didTapUpgrade()

    fun didCreatePlace(
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    )

    fun didUpdatePlace(
        placeId: String,
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    )

    fun didDeletePlace(placeId: String)
}
