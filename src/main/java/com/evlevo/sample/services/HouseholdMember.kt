package com.evlevo.sample.services

/** One member's last known position on the household map. */
data class HouseholdMember(
    val id: String,
    val name: String,
    val initial: String,
    val latitude: Double,
    val longitude: Double,
    val lastSeen: String,
)
