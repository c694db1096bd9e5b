package com.evlevo.sample.services

/** A location alert. */
data class LocationAlert(
    val id: String,
    val text: String,
    val timeLabel: String,
    /** Event time in epoch-millis, or null if unknown. */
    val epochMillis: Long? = null,
)
