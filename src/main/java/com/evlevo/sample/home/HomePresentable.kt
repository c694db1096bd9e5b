package com.evlevo.sample.home

import com.evlevo.sample.services.Household

/**
 * Outputs that the interactor pushes for display.
 */
interface HomePresentable {
  /**
   * A null email must still yield a welcome.
   */
  fun presentWelcome(email: String?)

  fun presentHousehold(household: Household)

  fun presentMapExpanded(expanded: Boolean)

  /**
   * Drives premium-only UI; the place limit prompt covers non-premium limits.
   */
  fun presentPremium(isPremium: Boolean)

  /** Start the add-a-place flow. */
  fun presentBeginAddPlace()

  /** Show the prompt shown when the place limit is reached. */
  fun presentPlaceLimitPrompt()

  /** Show why a place change failed; null clears it. */
  fun presentPlaceError(message: String?)

  /** Location permission state changed. */
  fun presentLocationPermission(state: LocationPermissionState)

  /** One-shot map camera move. */
  fun presentMapCenter(command: MapCenterCommand)

  /** Show/clear one member's trail on the map; null clears. */
  fun presentTrail(trail: MemberTrail?)

  /** Dashboard content: greeting, summaries and activity feed. */
  fun presentDashboard(
      greeting: String,
      budget: String,
      groceries: String,
      calendar: String,
      activity: List<ActivityItem>,
  )
}
