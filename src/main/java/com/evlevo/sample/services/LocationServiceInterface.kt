package com.evlevo.sample.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared contract for the location service.
 *
 * Live presence arrives via [members]; live device fixes via [myLocation].
 */
interface LocationServiceInterface {
    /** Every member of the household, live-updating. */
    fun members(): Flow<List<HouseholdMember>>

    /** The household, live-updating. */
    fun household(): Flow<Household>

    /**
     * A StateFlow always holds a value, so new collectors get the current status at once.
     */
    val authStatus: StateFlow<LocationAuthStatus>
    /**
     * Collectors must handle null, when no location is held.
     */
    val myLocation: StateFlow<DeviceLocation?>

    /** Ask for "when-in-use" location authorization. */
    fun requestAuthorization()
    fun start()
    fun startTracking()
    fun stopTracking()
    fun shutdown()

    // ── Places (household geofences) ─────────────────────────────────────
    suspend fun createPlace(name: String, address: String?, latitude: Double, longitude: Double, radiusMeters: Int)
    /**
     * Takes every field rather than a partial change, so unchanged values must be passed again.
     */
    suspend fun updatePlace(placeId: String, name: String, address: String?, latitude: Double, longitude: Double, radiusMeters: Int)
    suspend fun deletePlace(placeId: String)

    /** Live list of household places (geofences). */
    fun places(): Flow<List<Place>>

    /** Re-pull places from the server. */
    suspend fun refreshPlaces()

    // ── Location history trail ───────────────────────────────────────────
    suspend fun memberHistory(userId: String): List<TrailPoint>

    /** The signed-in member's own user id, or null if not known. */
    fun myUserId(): String?
}
