package com.evlevo.sample.home

/**
 * User actions from the view; HomeBuilder registers the interactor as this listener.
 */
interface HomePresentableListener {
  fun openSettings()

  fun closeSettings()

  /** Present the Detail screen. */
  fun openDetail()

  /** Dismiss the Detail screen. */
  fun closeDetail()

  fun expandMap()

  fun collapseMap()

  /**
   * Paired with closePaywall, as openSettings is paired with closeSettings.
   */
  fun upgrade()

  fun closePaywall()

  /** "Enable location" action. */
  fun enableLocation()

  /** "Center on me" — camera move to the member's location. */
  fun centerOnMe()

  /** "Fit all" — camera move framing every member. */
  fun fitAll()

  /** Open the system settings. */
  fun openSystemSettings()

  /** Show the selected member's trail. */
  fun selectMember(memberId: String)

  /** Dismiss the trail. */
  fun clearTrail()

  /** Begin adding a place. */
  fun requestAddPlace()

  /** Create a place. [address] may be null if unknown. */
  fun createPlace(name: String, address: String?, latitude: Double, longitude: Double, radiusMeters: Int)

  /** Update an existing place. */
  fun updatePlace(placeId: String, name: String, address: String?, latitude: Double, longitude: Double, radiusMeters: Int)

  /**
   * Takes the same placeId that updatePlace uses.
   */
  fun deletePlace(placeId: String)
}
