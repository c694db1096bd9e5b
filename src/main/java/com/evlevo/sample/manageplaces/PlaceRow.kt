/*
 * Holds one place's display fields, which the presenter copies from a service Place.
 */
package com.evlevo.sample.manageplaces

data class PlaceRow(
    val id: String,
    val name: String,
    val address: String?,
    val radiusMeters: Int,
    val latitude: Double,
    val longitude: Double,
)
