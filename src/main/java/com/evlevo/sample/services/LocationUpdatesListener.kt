package com.evlevo.sample.services

/** The single receiver of platform location events. */
interface LocationUpdatesListener {
    /**
     * Speed is in metres per second and the time in milliseconds.
     */
    fun onDeviceLocation(latitude: Double, longitude: Double, speedMetersPerSecond: Double, timestampMillis: Long)
    fun onAuthStatus(status: LocationAuthStatus)
}
