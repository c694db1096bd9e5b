/*
 * Turns a native location controller and an authenticated HTTP backend into observable state
 * flows. The controller calls onAuthStatus and onDeviceLocation; each fix updates myLocation and,
 * when it passes the distance/time throttle, is posted to the backend on a background scope. While
 * tracking, one loop polls members, places and geofence events every 20 seconds into private
 * flows, which members() and household() merge with the live self location. Place mutations throw
 * on a non-2xx status, then re-fetch places; start() must register the listener before any
 * callbacks arrive, and shutdown() cancels the scope, stopping the poll loop and in-flight pushes.
 */
package com.evlevo.sample.services

import io.ktor.client.call.body
import io.ktor.client.request.prepareDelete
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePatch
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The live, backend-wired real service.
 *
 * Native [LocationController] publishes into auth/me; everything else (the household feed, places,
 * geofence alerts) is pulled from the backend on an interval while tracking, and self-location
 * samples are pushed to `POST /location` (throttled by distance/time).
 */
class RealLocationService(
    private val controller: LocationController,
    private val api: AuthenticatedApiClient,
) : LocationServiceInterface, LocationUpdatesListener {

    /**
     * The SupervisorJob keeps one failed child (a push or the poll loop) from cancelling the
     * others; the Default dispatcher keeps network work off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _authStatus = MutableStateFlow(LocationAuthStatus.NOT_DETERMINED)
    override val authStatus: StateFlow<LocationAuthStatus> = _authStatus.asStateFlow()

    private val _myLocation = MutableStateFlow<DeviceLocation?>(null)
    override val myLocation: StateFlow<DeviceLocation?> = _myLocation.asStateFlow()

    // Other household members (current user excluded). Fed by the household poll; combined with
    // the live self location in `members()`.
    private val _others = MutableStateFlow<List<HouseholdMember>>(emptyList())
    private val _places = MutableStateFlow<List<Place>>(emptyList())
    private val _alerts = MutableStateFlow<List<LocationAlert>>(emptyList())
    /**
     * Set only when a household poll returns an entry flagged isYou, so it stays null until the
     * first successful poll and is never cleared afterwards.
     */
    private var _myUserId: String? = null

    /**
     * A non-null job means a poll loop is running; startTracking checks it so repeated calls don't
     * start a second loop.
     */
    private var pollJob: Job? = null
    /**
     * Null lat/lng means nothing has been pushed yet, which makes shouldPush accept the first fix
     * unconditionally.
     */
    private var lastPushLat: Double? = null
    private var lastPushLng: Double? = null
    private var lastPushTs: Long = 0L

    override fun start() {
        controller.setListener(this)
    }

    override fun requestAuthorization() = controller.requestAuthorization()

    override fun startTracking() {
        controller.startUpdating()
        if (pollJob == null) {
            pollJob = scope.launch {
                while (isActive) {
                    // Each fetch is wrapped on its own, so a network or parse failure in one
                    // neither skips the other two nor ends the loop.
                    runCatching { fetchHousehold() }
                    runCatching { fetchPlaces() }
                    runCatching { fetchGeofenceEvents() }
                    delay(POLL_INTERVAL_MS)
                }
            }
        }
    }

    override fun stopTracking() {
        controller.stopUpdating()
        pollJob?.cancel()
        // Clearing the job after cancelling lets the next startTracking launch a fresh loop.
        pollJob = null
    }

    override fun shutdown() {
        controller.setListener(null)
        controller.stopMonitoring()
        // The job itself is cancelled as a child when the scope is cancelled on the next line.
        pollJob = null
        scope.cancel()
    }

    // ---- LocationUpdatesListener -------------------------------------------------------------

    override fun onAuthStatus(status: LocationAuthStatus) {
        _authStatus.value = status
    }

    override fun onDeviceLocation(latitude: Double, longitude: Double, speedMetersPerSecond: Double, timestampMillis: Long) {
        // A negative speed means the speed is unknown.
        val loc = DeviceLocation(latitude, longitude, if (speedMetersPerSecond < 0.0) null else speedMetersPerSecond, timestampMillis)
        _myLocation.value = loc
        // The last-push values are recorded before the request runs and whatever its outcome, so a
        // failed push is not retried until the distance or time threshold is crossed again.
        if (shouldPush(loc)) {
            lastPushLat = latitude
            lastPushLng = longitude
            lastPushTs = timestampMillis
            scope.launch { runCatching { pushLocation(loc) } }
        }
    }

    /**
     * Example: a fix 30 m from the last push is sent; one 10 m away is sent only if at least
     * 12,000 ms have passed since the last push, so 10 m after 5 s is dropped.
     */
    private fun shouldPush(loc: DeviceLocation): Boolean {
        val plat = lastPushLat
        val plng = lastPushLng
        if (plat == null || plng == null) return true
        val moved = roughMeters(plat, plng, loc.latitude, loc.longitude)
        return moved >= MIN_PUSH_DISTANCE_M || (loc.timestampMillis - lastPushTs) >= MIN_PUSH_INTERVAL_MS
    }

    /** Cheap equirectangular distance — fine for push throttling. */
    private fun roughMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        // 111,320 m per degree of latitude; longitude degrees shrink by cos(latitude), so at 60° a
        // 0.0001° longitude step is about 11.13 × 0.5 ≈ 5.6 m.
        val dLat = (lat2 - lat1) * 111_320.0
        val dLng = (lng2 - lng1) * 111_320.0 * kotlin.math.cos(lat1 * Math.PI / 180.0)
        return kotlin.math.sqrt(dLat * dLat + dLng * dLng)
    }

    // ---- backend calls -----------------------------------------------------------------------

    private suspend fun pushLocation(loc: DeviceLocation) {
        // The response status is ignored here; thrown errors are swallowed by the runCatching in
        // onDeviceLocation.
        api.http.preparePost(api.url("/location")) {
            contentType(ContentType.Application.Json)
            setBody(UpsertLocationBody(loc.latitude, loc.longitude, loc.speedMetersPerSecond, loc.timestampMillis))
        }.execute()
    }

    private suspend fun fetchHousehold() {
        val response: HttpResponse = api.http.prepareGet(api.url("/household/locations")).execute()
        // Any status other than 200, including other 2xx codes, leaves the previous list in place.
        if (response.status != HttpStatusCode.OK) return
        val all: List<MemberLocationDto> = response.body()
        val me = all.firstOrNull { it.isYou }
        if (me != null) _myUserId = me.userId
        // Keep only OTHER members here; the live self location is merged in by members()/household().
        _others.value = all.filter { !it.isYou }.map {
            // lastSeen is left empty for other members; only the self entry sets it.
            HouseholdMember(
                id = it.userId,
                name = it.name,
                initial = it.initial,
                latitude = it.latitude,
                longitude = it.longitude,
                lastSeen = "",
            )
        }
    }

    private suspend fun fetchPlaces() {
        val response: HttpResponse = api.http.prepareGet(api.url("/places")).execute()
        if (response.status != HttpStatusCode.OK) return
        val dtos: List<PlaceDto> = response.body()
        _places.value = dtos.map { Place(it.id, it.name, it.address, it.latitude, it.longitude, it.radiusMeters) }
    }

    private suspend fun fetchGeofenceEvents() {
        val response: HttpResponse = api.http.prepareGet(api.url("/household/geofence-events")).execute()
        if (response.status != HttpStatusCode.OK) return
        val events: List<GeofenceEventDto> = response.body()
        _alerts.value = events.map {
            // Every type other than "exit" is read as an arrival, giving text such as "<member>
            // left <place>" or "<member> arrived at <place>".
            val verb = if (it.type == "exit") "left" else "arrived at"
            LocationAlert(
                id = it.id,
                text = "${it.memberName} $verb ${it.placeName}",
                timeLabel = "",
                epochMillis = it.occurredAtMs,
            )
        }
    }

    /**
     * Both sources are StateFlows, so a list is emitted as soon as this is collected; the self
     * entry is appended last, and only once a fix exists.
     */
    override fun members(): Flow<List<HouseholdMember>> =
        combine(_others, _myLocation) { others, me ->
            if (me == null) others else others + meMember(me)
        }

    /**
     * A change in any of the four flows re-emits the whole Household.
     */
    override fun household(): Flow<Household> =
        combine(_others, _myLocation, _places, _alerts) { others, me, places, alerts ->
            Household(
                members = if (me == null) others else others + meMember(me),
                places = places,
                alerts = alerts,
            )
        }

    /**
     * The self entry uses the fixed id "me", not the backend user id from myUserId().
     */
    private fun meMember(me: DeviceLocation) = HouseholdMember(
        id = "me",
        name = "You",
        initial = "Y",
        latitude = me.latitude,
        longitude = me.longitude,
        lastSeen = "You",
    )

    /**
     * requireSuccess throws before the refresh runs; a failed refresh is swallowed, so the save
     * still counts as successful even if the list stays stale until the next poll.
     */
    override suspend fun createPlace(name: String, address: String?, latitude: Double, longitude: Double, radiusMeters: Int) {
        api.http.preparePost(api.url("/places")) {
            contentType(ContentType.Application.Json)
            setBody(CreatePlaceBody(name, address, latitude, longitude, radiusMeters))
        }.execute().requireSuccess("Couldn't save the place")
        runCatching { fetchPlaces() }
    }

    override suspend fun updatePlace(placeId: String, name: String, address: String?, latitude: Double, longitude: Double, radiusMeters: Int) {
        api.http.preparePatch(api.url("/places/$placeId")) {
            contentType(ContentType.Application.Json)
            setBody(CreatePlaceBody(name, address, latitude, longitude, radiusMeters))
        }.execute().requireSuccess("Couldn't save the place")
        runCatching { fetchPlaces() }
    }

    override suspend fun deletePlace(placeId: String) {
        api.http.prepareDelete(api.url("/places/$placeId")).execute().requireSuccess("Couldn't delete the place")
        runCatching { fetchPlaces() }
    }

    /** A mutation's error status fails it, e.g. a 404 gives "Couldn't delete the place (404)." */
    private fun HttpResponse.requireSuccess(fallback: String) {
        // Any status outside 2xx throws, and the message carries the numeric code.
        if (!status.isSuccess()) throw IllegalStateException("$fallback (${status.value}).")
    }

    /**
     * A read-only view of the same list the poll and place mutations write.
     */
    override fun places(): Flow<List<Place>> = _places.asStateFlow()

    /**
     * Unlike the poll loop, exceptions from this fetch reach the caller, while a non-200 status
     * quietly keeps the old list.
     */
    override suspend fun refreshPlaces() { fetchPlaces() }

    override suspend fun memberHistory(userId: String): List<TrailPoint> {
        val response: HttpResponse = api.http.prepareGet(api.url("/household/members/$userId/history")).execute()
        // A non-200 status yields an empty trail, the same result as a member with no history;
        // network and parse errors propagate.
        if (response.status != HttpStatusCode.OK) return emptyList()
        val points: List<HistoryPointDto> = response.body()
        return points.map { TrailPoint(it.latitude, it.longitude) }
    }

    override fun myUserId(): String? = _myUserId

    companion object {
        /**
         * The poll interval is longer than the push interval, so a stationary device still posts
         * about every 12 s while others' positions refresh every 20 s.
         */
        private const val POLL_INTERVAL_MS = 20_000L
        private const val MIN_PUSH_INTERVAL_MS = 12_000L
        private const val MIN_PUSH_DISTANCE_M = 25.0
    }
}
