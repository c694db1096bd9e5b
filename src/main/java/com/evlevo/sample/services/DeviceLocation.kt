package com.evlevo.sample.services

/** A single location sample. */
data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
    val speedMetersPerSecond: Double?,
    val timestampMillis: Long,
)
