/*
 * Serializable place with name, coordinates, optional address and a radius defaulting to 150
 * meters.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
data class PlaceDto(
    val id: String,
    val name: String,
    val address: String? = null,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Int = 150,
)
