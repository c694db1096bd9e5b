package com.evlevo.sample.services

/**
 * Snapshot of one shared household: the members, places, and alerts
 * that belong together.
 */
data class Household(
  val members: List<HouseholdMember>,
  val places: List<Place>,
  val alerts: List<LocationAlert>,
)
