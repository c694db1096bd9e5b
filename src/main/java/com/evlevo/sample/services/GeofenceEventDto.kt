/*
 * Serializable geofence event; every field except id has a default, so sparse payloads still
 * decode.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class GeofenceEventDto(
    val id: String,
    val userId: String = "",
    val memberName: String = "",
    val placeId: String = "",
    val placeName: String = "",
    val type: String = "enter",
    val occurredAtMs: Long = 0,
)
