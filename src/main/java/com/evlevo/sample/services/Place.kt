/*
 * Named circle: center coordinates and a radius defaulting to 150 meters.
 */
package com.evlevo.sample.services

data class Place(
    val id: String,
    val name: String,
    val address: String? = null,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Int = 150,
)
