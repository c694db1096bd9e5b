/*
 * Actions the screen's view sends back to its interactor: navigation, the limit-checked start of
 * adding a place, and changes to places.
 */
package com.evlevo.sample.manageplaces

interface ManagePlacesPresentableListener {
    fun back()
    fun requestAddPlace()
    fun upgrade()
    fun createPlace(name: String, address: String?, latitude: Double, longitude: Double, radiusMeters: Int)
    fun updatePlace(
        placeId: String,
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int
    )
    fun deletePlace(placeId: String)
}
