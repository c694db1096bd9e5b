/*
 * Turns a MainDependency into the services and view factories that Main and its six child RIBs
 * read. All services are built eagerly, in declaration order, when the component is constructed.
 * They share one AuthenticatedApiClient obtained from a single call to the parent's factory. Child
 * view factories come from the Main view factory on first access and are then cached. Each builder
 * property instead hands out a new builder bound to this component.
 */
package com.evlevo.sample.main

import com.evlevo.Component
import com.evlevo.sample.budget.BudgetBuildable
import com.evlevo.sample.budget.BudgetBuilder
import com.evlevo.sample.budget.BudgetDependency
import com.evlevo.sample.budget.BudgetViewFactory
import com.evlevo.sample.calendar.CalendarBuildable
import com.evlevo.sample.calendar.CalendarBuilder
import com.evlevo.sample.calendar.CalendarDependency
import com.evlevo.sample.calendar.CalendarViewFactory
import com.evlevo.sample.crash.CrashBuildable
import com.evlevo.sample.crash.CrashBuilder
import com.evlevo.sample.crash.CrashDependency
import com.evlevo.sample.crash.CrashViewFactory
import com.evlevo.sample.groceries.GroceriesBuildable
import com.evlevo.sample.groceries.GroceriesBuilder
import com.evlevo.sample.groceries.GroceriesDependency
import com.evlevo.sample.groceries.GroceriesViewFactory
import com.evlevo.sample.home.HomeBuildable
import com.evlevo.sample.home.HomeBuilder
import com.evlevo.sample.home.HomeDependency
import com.evlevo.sample.home.HomeViewFactory
import com.evlevo.sample.services.AuthenticatedApiClient
import com.evlevo.sample.services.CrashDetectionServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.FamilyService
import com.evlevo.sample.services.FamilyServiceInterface
import com.evlevo.sample.services.LocationServiceInterface
import com.evlevo.sample.services.MockCrashDetectionService
import com.evlevo.sample.services.RealEntitlementService
import com.evlevo.sample.services.RealLocationService
import com.evlevo.sample.services.SessionManagerInterface
import com.evlevo.sample.sidemenu.SideMenuBuildable
import com.evlevo.sample.sidemenu.SideMenuBuilder
import com.evlevo.sample.sidemenu.SideMenuDependency
import com.evlevo.sample.sidemenu.SideMenuViewFactory

/**
 * Main's dependency component.
 *
 * Two-layer architecture:
 * 1. Own dependencies (services, view factory) - provided directly from MainDependency
 * 2. Child dependencies - lazy-initialized view factories + builder convenience properties
 *
 * MainComponent implements all child RIB dependency interfaces because Main's scope contains all:
 * - SideMenu
 * - Home
 * - Calendar
 * - Groceries
 * - Budget
 * - Crash
 *
 * Child view factories are created lazily from MainViewFactory.
 */
class MainComponent(dependency: MainDependency) :
    Component<MainDependency>(dependency),
    SideMenuDependency,
    HomeDependency,
    CalendarDependency,
    GroceriesDependency,
    BudgetDependency,
    CrashDependency {

    // --- Own dependencies ---

    val viewFactory: MainViewFactory = dependency.mainViewFactory

    // --- Services ---

    override val sessionManager: SessionManagerInterface = dependency.sessionManager

    /**
     * The factory is called once here, and the stored client goes to the location service and the
     * family service and is also exposed to children, so all of them use one instance. It must
     * stay declared above those users, because property initializers run top to bottom.
     */
    private val authApiClient: AuthenticatedApiClient = dependency.authApiClientFactory()

    /**
     * Gives child dependency interfaces the same client instead of calling the factory again.
     */
    override val authenticatedApiClient: AuthenticatedApiClient = authApiClient

    /**
     * Because this is an override, the instance built here serves both Main's interactor, through
     * MainBuilder, and the child dependency interface that declares it.
     */
    override val locationService: LocationServiceInterface =
        RealLocationService(dependency.locationController, authApiClient)

    /**
     * One entitlement service per component, wrapping the parent's purchases controller and shared
     * the same way as the location service.
     */
    override val entitlementService: EntitlementServiceInterface =
        RealEntitlementService(dependency.purchasesController)

    /**
     * Unlike its neighbours this overrides nothing, so children cannot reach it through their
     * dependency interfaces.
     */
    val familyService: FamilyServiceInterface = FamilyService(authApiClient)
    /**
     * A mock detector is created per component, and every reader of this property within the
     * component gets that same instance.
     */
    override val crashDetectionService: CrashDetectionServiceInterface =
        MockCrashDetectionService()

    // --- View Factories: Lazy from MainViewFactory ---

    override val sideMenuViewFactory: SideMenuViewFactory by lazy { viewFactory.sideMenuViewFactory() }
    /**
     * Each lazy block calls the Main view factory only when a child first reads the property, then
     * caches the result. In the default synchronized mode each factory method runs at most once,
     * even across threads.
     */
    override val homeViewFactory: HomeViewFactory by lazy { viewFactory.homeViewFactory() }
    override val calendarViewFactory: CalendarViewFactory by lazy { viewFactory.calendarViewFactory() }
    override val groceriesViewFactory: GroceriesViewFactory by lazy { viewFactory.groceriesViewFactory() }
    override val budgetViewFactory: BudgetViewFactory by lazy { viewFactory.budgetViewFactory() }
    override val crashViewFactory: CrashViewFactory by lazy { viewFactory.crashViewFactory() }

    // --- Child Builder Factories (a new builder on each access) ---

    val sideMenuBuilder: SideMenuBuildable get() = SideMenuBuilder(this)
    /**
     * Because these are getters, each read (MainBuilder.build reads every one once) constructs a
     * fresh builder around this component. The builders hold no state of their own, while the
     * services and cached view factories they reach stay shared.
     */
    val homeBuilder: HomeBuildable get() = HomeBuilder(this)
    val calendarBuilder: CalendarBuildable get() = CalendarBuilder(this)
    val groceriesBuilder: GroceriesBuildable get() = GroceriesBuilder(this)
    val budgetBuilder: BudgetBuildable get() = BudgetBuilder(this)
    val crashBuilder: CrashBuildable get() = CrashBuilder(this)
}
