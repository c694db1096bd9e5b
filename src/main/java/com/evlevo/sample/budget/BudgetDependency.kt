/*
 * What a parent must supply to build the budget feature: a view factory, an authenticated API
 * client and an entitlement service.
 */
package com.evlevo.sample.budget

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthenticatedApiClient
import com.evlevo.sample.services.EntitlementServiceInterface

interface BudgetDependency : Dependency {
    val budgetViewFactory: BudgetViewFactory
    val authenticatedApiClient: AuthenticatedApiClient
    val entitlementService: EntitlementServiceInterface
}
