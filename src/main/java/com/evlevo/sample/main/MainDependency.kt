package com.evlevo.sample.main

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthenticatedApiClient
import com.evlevo.sample.services.LocationController
import com.evlevo.sample.services.PurchasesController
import com.evlevo.sample.services.SessionManagerInterface

/**
 * The interface all upstream RIBs must satisfy to provide Main with its dependencies.
 */
interface MainDependency : Dependency {
    val sessionManager: SessionManagerInterface
    val mainViewFactory: MainViewFactory
    /**
     * A factory rather than a client: each MainComponent calls it once during construction to
     * obtain its own client.
     */
    val authApiClientFactory: () -> AuthenticatedApiClient
    val locationController: LocationController
    val purchasesController: PurchasesController
}
