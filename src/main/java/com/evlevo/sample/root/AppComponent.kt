package com.evlevo.sample.root

import com.evlevo.sample.services.KeyValueStore
import com.evlevo.sample.services.LocationController
import com.evlevo.sample.services.PurchasesController
import com.evlevo.sample.services.SecureStore

// -- AppComponent: Production dependency graph --
// Implements RootDependency with concrete platform-provided dependencies.

class AppComponent(
    override val rootViewFactory: RootViewFactory,
    override val keyValueStore: KeyValueStore,
    override val secureStore: SecureStore,
    override val apiBaseUrl: String,
    override val platform: String,
    override val appVersion: String?,
    override val buildNumber: String?,
    override val locationController: LocationController,
    override val purchasesController: PurchasesController
) : RootDependency
