/*
 * Serves fixed in-memory household data: three places, four members, four alerts and a four-point
 * trail. Each read flow emits its list once per collector and then completes. Every write,
 * tracking and authorization call returns without effect, so later reads never change.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

class MockLocationService : LocationServiceInterface {
    /**
     * These places never change, because createPlace, updatePlace and deletePlace all return Unit
     * without touching them.
     */
    private val seededPlaces: List<Place> = listOf(
        Place("home", "Home", latitude = 37.7749, longitude = -122.4194, radiusMeters = 150),
        Place("school", "School", latitude = 37.7866, longitude = -122.4079, radiusMeters = 120),
        Place("work", "Work", latitude = 37.7642, longitude = -122.4001, radiusMeters = 200),
    )

    override fun places(): Flow<List<Place>> = flow { emit(seededPlaces) }
    override suspend fun refreshPlaces() = Unit
    override suspend fun createPlace(
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    ) = Unit

    override suspend fun updatePlace(
        placeId: String,
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    ) = Unit

    override suspend fun deletePlace(placeId: String) = Unit

    override fun members(): Flow<List<HouseholdMember>> = flow { emit(seededMembers) }
    /**
     * Flow builder bodies run when collected, not at construction. That is why reading
     * seededMembers and seededAlerts here works, even though they are declared further down.
     */
    override fun household(): Flow<Household> = flow {
        emit(Household(seededMembers, seededPlaces, seededAlerts))
    }
    /**
     * userId is ignored, so every caller gets the same four points, running from Sarah's seeded
     * position to Emma's.
     */
    override suspend fun memberHistory(userId: String): List<TrailPoint> = listOf(
        TrailPoint(37.7644, -122.4003),
        TrailPoint(37.7700, -122.4040),
        TrailPoint(37.7760, -122.4065),
        TrailPoint(37.7864, -122.4081),
    )

    private val seededMembers: List<HouseholdMember> = listOf(
        HouseholdMember("mom", "Sarah", "S", 37.7644, -122.4003, "Work"),
        HouseholdMember("dad", "Mike", "M", 37.7751, -122.4192, "Home"),
        HouseholdMember("emma", "Emma", "E", 37.7864, -122.4081, "School"),
        HouseholdMember("jack", "Jack", "J", 37.7788, -122.4130, "En route"),
    )

    private val seededAlerts: List<LocationAlert> = listOf(
        LocationAlert("a1", "Emma arrived at School", "8:02 AM"),
        LocationAlert("a2", "Mike left Home", "8:40 AM"),
        LocationAlert("a3", "Sarah arrived at Work", "9:05 AM"),
        LocationAlert("a4", "Jack left School", "3:15 PM"),
    )

    /**
     * The mutable flow is reachable only through this read-only view, so the status stays
     * NOT_DETERMINED even after requestAuthorization().
     */
    override val authStatus: StateFlow<LocationAuthStatus> = MutableStateFlow(LocationAuthStatus.NOT_DETERMINED).asStateFlow()
    override val myLocation: StateFlow<DeviceLocation?> = MutableStateFlow<DeviceLocation?>(null).asStateFlow()

    override fun requestAuthorization() {}
    override fun start() {}
    override fun startTracking() {}
    override fun stopTracking() {}
    override fun shutdown() {}
    /**
     * Always null, just as myLocation never leaves null.
     */
    override fun myUserId(): String? = null
}
