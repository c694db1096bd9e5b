/*
 * Builds the Root scope's shared service graph from the RootDependency and stands in as both
 * LandingDependency and MainDependency for the child scopes. One SessionManager and one HttpClient
 * are created up front and shared by everything below. An unauthenticated client backs AuthService
 * and AnalyticsService. Each call to a service factory makes a new service with its own
 * authenticated client, which reuses the shared HttpClient, session manager and expiry service.
 * Child builders get this component itself, so they see the same instances the root uses.
 */
package com.evlevo.sample.root

import com.evlevo.Component
import com.evlevo.sample.landing.LandingBuildable
import com.evlevo.sample.landing.LandingBuilder
import com.evlevo.sample.landing.LandingDependency
import com.evlevo.sample.landing.LandingViewFactory
import com.evlevo.sample.main.MainBuildable
import com.evlevo.sample.main.MainBuilder
import com.evlevo.sample.main.MainDependency
import com.evlevo.sample.main.MainViewFactory
import com.evlevo.sample.services.AnalyticsService
import com.evlevo.sample.services.AnalyticsServiceInterface
import com.evlevo.sample.services.AuthService
import com.evlevo.sample.services.AuthServiceInterface
import com.evlevo.sample.services.AuthenticatedApiClient
import com.evlevo.sample.services.FamilyService
import com.evlevo.sample.services.FamilyServiceInterface
import com.evlevo.sample.services.KtorAuthenticatedApiClient
import com.evlevo.sample.services.KtorUnauthenticatedApiClient
import com.evlevo.sample.services.LocationController
import com.evlevo.sample.services.PurchasesController
import com.evlevo.sample.services.SessionExpiryService
import com.evlevo.sample.services.SessionExpiryServiceInterface
import com.evlevo.sample.services.SessionManager
import com.evlevo.sample.services.SessionManagerInterface
import com.evlevo.sample.services.UnauthenticatedApiClient
import com.evlevo.sample.services.UserAccountService
import com.evlevo.sample.services.UserAccountServiceInterface
import com.evlevo.sample.services.buildHttpClient

import io.ktor.client.HttpClient

// -- RootComponent: Wires Root scope dependencies --

class RootComponent(dependency: RootDependency)
    : Component<RootDependency>(dependency), LandingDependency, MainDependency {

    // -- Session Management --
    override val sessionManager: SessionManagerInterface =
        SessionManager(dependency.keyValueStore, dependency.secureStore)

    /**
     * A single instance is shared by every authenticated client the factory builds and by
     * RootInteractor, so they all see the same expiry state.
     */
    val sessionExpiryService: SessionExpiryServiceInterface = SessionExpiryService()

    // -- Shared HTTP client, reused by every API client --
    private val httpClient: HttpClient = buildHttpClient()

    // -- API Clients --
    private val unauthApiClient: UnauthenticatedApiClient =
        KtorUnauthenticatedApiClient(httpClient, dependency.apiBaseUrl)

    // Factory that creates a fresh authenticated client per call, sharing the root
    // session manager and session expiry service.
    override val authApiClientFactory: () -> AuthenticatedApiClient = {
        KtorAuthenticatedApiClient(httpClient, dependency.apiBaseUrl, sessionManager, sessionExpiryService)
    }

    // -- Services --
    override val authService: AuthServiceInterface = AuthService(unauthApiClient)

    /**
     * This must stay below sessionManager, since properties initialize in declaration order and
     * AnalyticsService receives that instance at construction.
     */
    override val analyticsService: AnalyticsServiceInterface =
        AnalyticsService(unauthApiClient, dependency.keyValueStore, sessionManager, dependency.platform, dependency.appVersion, dependency.buildNumber)

    // -- Controllers (platform-provided) --
    override val locationController: LocationController = dependency.locationController

    /**
     * The same platform instance that RootBuilder also hands to RootInteractor.
     */
    override val purchasesController: PurchasesController = dependency.purchasesController

    // -- Service Factories --
    // Each service requires an AuthenticatedApiClient, so we provide factories.
    val familyServiceFactory: () -> FamilyServiceInterface = {
        FamilyService(authApiClientFactory())
    }

    /**
     * Nothing is cached, so two calls return two services with separate authenticated clients.
     */
    val userAccountServiceFactory: () -> UserAccountServiceInterface = {
        UserAccountService(authApiClientFactory())
    }

    // -- View Factory --
    val viewFactory: RootViewFactory
        get() = dependency.rootViewFactory

    // -- LandingDependency / MainDependency --
    // Lazy: created on first access

    override val landingViewFactory: LandingViewFactory by lazy {
        // Called only once, on first read, and the result is reused afterward.
        viewFactory.landingViewFactory()
    }

    /**
     * Same once-only creation as landingViewFactory, so every MainBuilder shares one factory.
     */
    override val mainViewFactory: MainViewFactory by lazy {
        viewFactory.mainViewFactory()
    }

    /**
     * This getter has no backing field, so each read builds a new LandingBuilder around this
     * component.
     */
    val landingBuilder: LandingBuildable
        get() = LandingBuilder(this)

    /**
     * Same as landingBuilder: each read returns a fresh MainBuilder.
     */
    val mainBuilder: MainBuildable
        get() = MainBuilder(this)
}
