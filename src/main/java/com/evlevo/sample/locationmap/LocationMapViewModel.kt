/*
 * Immutable screen state. Each list defaults to empty, so a fresh model has no members, places or
 * alerts until a household is presented.
 */
package com.evlevo.sample.locationmap

import com.evlevo.sample.services.HouseholdMember
import com.evlevo.sample.services.LocationAlert
import com.evlevo.sample.services.Place

data class LocationMapViewModel(
    val members: List<HouseholdMember> = emptyList(),
    val places: List<Place> = emptyList(),
    val alerts: List<LocationAlert> = emptyList()
)
