package com.evlevo.sample.root

import com.evlevo.Dependency
import com.evlevo.sample.services.KeyValueStore
import com.evlevo.sample.services.LocationController
import com.evlevo.sample.services.PurchasesController
import com.evlevo.sample.services.SecureStore

// -- RootDependency: Provided by AppComponent at application scope --
// Carries both the platform-provided ViewFactory and infrastructure dependencies
// needed to construct the shared service graph.

interface RootDependency : Dependency {

    // Platform-provided ViewFactory for creating the full view hierarchy
    val rootViewFactory: RootViewFactory

    // Infrastructure for service wiring
    val keyValueStore: KeyValueStore
    /**
     * Shared base for both the unauthenticated and the authenticated API clients.
     */
    val apiBaseUrl: String
    val secureStore: SecureStore

    // App metadata for analytics
    val platform: String
    /**
     * May be null. Passed unchanged to the analytics service together with buildNumber.
     */
    val appVersion: String?
    val buildNumber: String?

    // Platform controllers
    val locationController: LocationController
    /**
     * Re-exposed by RootComponent as the same instance rather than wrapped.
     */
    val purchasesController: PurchasesController
}
