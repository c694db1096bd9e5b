/*
 * Serializable place record with a name, an address that defaults to null when omitted,
 * coordinates and a radius in meters.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class CreatePlaceBody(
    val name: String,
    val address: String? = null,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Int,
)
