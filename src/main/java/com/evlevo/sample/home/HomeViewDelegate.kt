package com.evlevo.sample.home

/**
 * What the view forwards down to the presenter. `didAppear` /
 * `willDisappear` are view lifecycle callbacks; the rest are user intents,
 * most of which the presenter relays to [HomePresentableListener].
 */
interface HomeViewDelegate {
    /**
     * These lifecycle callbacks currently relay nothing to the listener.
     */
    fun didAppear()
    fun willDisappear()
    fun didTapAccount()
    fun didCloseSettings()
    fun didTapOpenDetail()
    fun didCloseDetail()
    fun didTapMapPeek()
    fun didTapCollapseMap()
    fun didCloseLocationMap()
    fun didTapUpgrade()
    fun didClosePaywall()
    fun enableLocation()
    fun didTapCenterOnMe()
    fun didTapFitAll()
    fun didTapOpenSystemSettings()
    /** Tapped a member in the roster. */
    fun didTapMember(memberId: String)
    /** Clears the shown trail. */
    fun didClearTrail()
    fun didRequestAddPlace()
    /**
     * The address may be null. The radius is a whole number of meters and is passed through
     * unchanged.
     */
    fun didCreatePlace(name: String, address: String?, latitude: Double, longitude: Double, radiusMeters: Int)
    /**
     * placeId names the existing place to replace. The other fields have the same meaning as in
     * didCreatePlace.
     */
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
