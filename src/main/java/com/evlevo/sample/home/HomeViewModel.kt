package com.evlevo.sample.home

import com.evlevo.sample.services.HouseholdMember
import com.evlevo.sample.services.LocationAlert
import com.evlevo.sample.services.Place

/**
 * Every property has a default, so HomeViewModel() is a valid blank state and copy() can change
 * one field at a time. Data-class equality compares every field, so the one-shot Long signals and
 * centerCommand only count as new when their value differs from the previous state; resending an
 * equal value looks like no change.
 */
data class HomeViewModel(
    val welcome: String = "",
    val email: String = "",
    val members: List<HouseholdMember> = emptyList(),
    val places: List<Place> = emptyList(),
    val alerts: List<LocationAlert> = emptyList(),
    val mapExpanded: Boolean = false,
    val locationPermission: LocationPermissionState = LocationPermissionState.PRIMING,
    /** One-shot directive to re-frame the map. Each command carries
     *  its own id, so a repeated kind can still be told apart from
     *  the previous command. */
    val centerCommand: MapCenterCommand? = null,
    /** The member trail currently rendered on the map, or `null`
     *  when no trail is active. */
    val selectedTrail: MemberTrail? = null,
    /** True once this household has unlocked premium. */
    val isPremium: Boolean = false,
    /** One-shot signal: each new value asks the map view to enter
     *  drop-in-place mode. */
    val beginAddPlaceSignal: Long = 0L,
    /** One-shot signal: each new value asks the UI to show the
     *  free-tier place-limit prompt. Same pattern as
     *  [beginAddPlaceSignal]. */
    val placeLimitPromptSignal: Long = 0L,
    /** Why the last place change failed, or `null`. */
    val placeError: String? = null,
    /** J.A.R.V.I.S. morning-briefing summary shown on the dashboard
     *  insight card. */
    val jarvisGreeting: String = "",
    /** Plain-English status for the budget dashboard card. */
    val budgetSummary: String = "",
    /** Plain-English groceries status for the dashboard card. */
    val groceriesSummary: String = "",
    /** Plain-English "what's next" for the dashboard calendar card. */
    val calendarSummary: String = "",
    /** Household activity events shown on the Activity Feed card. */
    val activity: List<ActivityItem> = emptyList(),
)
