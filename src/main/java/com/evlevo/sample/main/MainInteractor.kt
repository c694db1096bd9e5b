/*
 * Coordinates the main screen. On activation it starts the entitlement and location services, has
 * the router attach the tab bar, routes to a crash overlay on each crash event, and keeps polling
 * the family backend for the premium flag. Every tab change goes through select, which keeps
 * selectedRoute as the one record of the open tab. Home's logout, deletion and household events
 * are passed up to the parent listener.
 */
package com.evlevo.sample.main

import com.evlevo.PresentableInteractor
import com.evlevo.sample.budget.BudgetListener
import com.evlevo.sample.calendar.CalendarListener
import com.evlevo.sample.crash.CrashInteractable
import com.evlevo.sample.crash.CrashListener
import com.evlevo.sample.groceries.GroceriesListener
import com.evlevo.sample.home.HomeInteractable
import com.evlevo.sample.home.HomeListener
import com.evlevo.sample.services.CrashDetectionServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.FamilyServiceInterface
import com.evlevo.sample.services.LocationServiceInterface
import com.evlevo.sample.services.SessionManagerInterface
import com.evlevo.sample.sidemenu.SideMenuListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainInteractor(
    presenter: MainPresentable,
    private val crashDetectionService: CrashDetectionServiceInterface,
    private val sessionManager: SessionManagerInterface,
    private val entitlementService: EntitlementServiceInterface,
    private val familyService: FamilyServiceInterface,
    private val locationService: LocationServiceInterface,
) : PresentableInteractor<MainPresentable, MainListener>(presenter),
    MainInteractable,
    MainPresentableListener,
    SideMenuListener,
    HomeListener,
    CalendarListener,
    GroceriesListener,
    BudgetListener,
    CrashListener {

    /**
     * Assigned by MainRouter's init; until then every routing call here is skipped by the safe
     * call.
     */
    override var router: MainRouting? = null

    /**
     * Id of the tab last routed to, or null before any tab is chosen; it decides whether a repeat
     * selection pops to root and whether the default and first-item selections apply.
     */
    private var selectedRoute: String? = null

    /**
     * Services start before the tab bar is attached; the crash collection and the poll both run in
     * activeScope, not in a scope owned here.
     */
    override fun didBecomeActive() {
        super<PresentableInteractor>.didBecomeActive()
        entitlementService.start()
        locationService.start()
        router?.attachTabBar()
        crashDetectionService.crashEvents
            .onEach { router?.routeToCrash() }
            .launchIn(activeScope)
        pollBackendPremium()
    }

    /**
     * Location is shut down before the base class resigns.
     */
    override fun willResignActive() {
        locationService.shutdown()
        super<PresentableInteractor>.willResignActive()
    }

    /**
     * The first fetch runs at once, then every 120,000 ms (two minutes). A failed fetch is
     * discarded, leaving the entitlement flag as it was. The loop has no exit of its own and runs
     * until its coroutine is cancelled.
     */
    private fun pollBackendPremium() {
        activeScope.launch {
            while (true) {
                runCatching { familyService.family() }
                    .onSuccess { entitlementService.applyBackendPremium(it.isPremium) }
                delay(BACKEND_PREMIUM_POLL_MS)
            }
        }
    }

    override fun didResolveCrash(interactor: CrashInteractable) {
        router?.routeAwayFromCrash()
    }

    /**
     * No session or no email returns silently; otherwise a crash is simulated only if the email
     * passes the allowlist.
     */
    override fun tripleShake() {
        val email = sessionManager.currentSession()?.email ?: return
        if (!isCrashTestAllowlisted(email)) return
        crashDetectionService.simulateCrash()
    }

    /**
     * Trims and lowercases first, so case and surrounding spaces don't matter; accepts one fixed
     * address or any address ending in one fixed domain.
     */
    private fun isCrashTestAllowlisted(email: String): Boolean {
        val e = email.trim().lowercase()
        return e == "crash.tester@example.com" || e.endsWith("@crashtest.example")
    }

    override fun didSelectMenuItem(itemId: String) {
        select(itemId)
    }

    /**
     * Picks the first item only while no tab is chosen; an empty list or an unknown first id
     * leaves selectedRoute null.
     */
    override fun didLoadMenuItems(itemIds: List<String>) {
        if (selectedRoute == null) itemIds.firstOrNull()?.let { select(it) }
    }

    override fun didRequestLogout(interactor: HomeInteractable) {
        listener?.didLogout(this)
    }

    override fun didRequestDeleteAccount(interactor: HomeInteractable) {
        listener?.didDeleteAccount(this)
    }

    override fun didChangeHousehold(interactor: HomeInteractable) {
        listener?.didChangeHousehold(this)
    }

    override suspend fun showHome() { select(ROUTE_HOME) }
    override suspend fun showBudget() { select(ROUTE_BUDGET) }
    /**
     * Chooses home only when nothing is selected yet, so a chosen tab is kept.
     */
    override suspend fun showDefault() { if (selectedRoute == null) select(ROUTE_HOME) }

    /**
     * With selectedRoute "home", select("home") pops home's stack and returns, while
     * select("budget") routes to budget, records it and highlights it. An unknown id or a null
     * router returns before selectedRoute changes, so a later call can still select that tab.
     */
    private fun select(itemId: String) {
        // Tapping the already-active tab pops that tab's stack back to its root.
        if (selectedRoute == itemId) {
            router?.popCurrentContentToRoot()
            return
        }
        val r = router ?: return
        when (itemId) {
            ROUTE_HOME -> r.routeToHome()
            ROUTE_GROCERIES -> r.routeToGroceries()
            ROUTE_BUDGET -> r.routeToBudget()
            ROUTE_CALENDAR -> r.routeToCalendar()
            else -> return
        }
        selectedRoute = itemId
        r.highlightMenu(itemId)
    }

    /**
     * Route ids that select compares against; menu item ids must match these strings.
     */
    private companion object {
        const val ROUTE_HOME = "home"
        const val ROUTE_CALENDAR = "calendar"
        const val ROUTE_GROCERIES = "groceries"
        const val ROUTE_BUDGET = "budget"

        /** How often the backend premium flag is re-polled. */
        const val BACKEND_PREMIUM_POLL_MS = 120_000L
    }
}
