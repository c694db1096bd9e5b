/*
 * Lists what Home's parent must supply. HomeComponent forwards most of it unchanged and keeps
 * homeViewFactory for its own view and for the children's factories.
 */
package com.evlevo.sample.home

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthenticatedApiClient
import com.evlevo.sample.services.CrashDetectionServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.LocationServiceInterface
import com.evlevo.sample.services.SessionManagerInterface

/**
 * Dependencies required by the Home module.
 */
interface HomeDependency : Dependency {
  val homeViewFactory: HomeViewFactory
  val sessionManager: SessionManagerInterface
  val entitlementService: EntitlementServiceInterface
  val crashDetectionService: CrashDetectionServiceInterface
  val locationService: LocationServiceInterface
  /**
   * Also used by HomeComponent to construct the budget, calendar and groceries services.
   */
  val authenticatedApiClient: AuthenticatedApiClient
}
