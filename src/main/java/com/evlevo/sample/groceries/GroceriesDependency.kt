/*
 * Lists what a parent must supply: the groceries view factory and the authenticated API client.
 */
package com.evlevo.sample.groceries

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthenticatedApiClient

interface GroceriesDependency : Dependency {

    val groceriesViewFactory: GroceriesViewFactory

    val authenticatedApiClient: AuthenticatedApiClient

}
