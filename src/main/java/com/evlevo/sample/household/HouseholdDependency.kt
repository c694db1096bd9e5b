/*
 * Supplies the view factory and the authenticated client that Household builds on.
 */
package com.evlevo.sample.household

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthenticatedApiClient

/**
 * Inputs to the Household RIB.
 */
interface HouseholdDependency : Dependency {
    val householdViewFactory: HouseholdViewFactory
    val authenticatedApiClient: AuthenticatedApiClient
}
