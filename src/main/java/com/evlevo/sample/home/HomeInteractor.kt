/*
 * Drives the home screen: it presents a dashboard summary, a live household map with
 * location-permission state, member trails and place edits, and it forwards navigation requests to
 * the router or the parent listener. Activation presents the welcome and map state, starts a
 * one-shot dashboard load, and subscribes to three flows in activeScope (auth status, household,
 * premium). The household and premium flows share the household and isPremium fields, and both
 * re-present the household through presentCappedHousehold, so the value that arrives last decides
 * what is shown. Network-backed actions run in activeScope coroutines wrapped in runCatching, so
 * failures become empty states or error messages.
 */
package com.evlevo.sample.home

import com.evlevo.PresentableInteractor
import com.evlevo.sample.paywall.PaywallInteractable
import com.evlevo.sample.paywall.PaywallListener
import com.evlevo.sample.sampledetail.SampleDetailInteractable
import com.evlevo.sample.services.BudgetServiceInterface
import com.evlevo.sample.services.BudgetSummary
import com.evlevo.sample.services.CalendarEvent
import com.evlevo.sample.services.CalendarServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.GroceriesServiceInterface
import com.evlevo.sample.services.Household
import com.evlevo.sample.services.LocationAuthStatus
import com.evlevo.sample.services.LocationServiceInterface
import com.evlevo.sample.services.SessionManagerInterface
import com.evlevo.sample.services.Transaction
import com.evlevo.sample.settings.SettingsInteractable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The Home/Map RIB interactor.
 *
 * Owns map state (expansion, centering, selected member trail). Listens to `LocationService`,
 * `EntitlementService`, and `SessionManager` to keep the banners and header current, loads the
 * dashboard, and routes to settings, detail, location map, and paywall children.
 */
class HomeInteractor(
    presenter: HomePresentable,
    private val sessionManager: SessionManagerInterface,
    private val locationService: LocationServiceInterface,
    private val entitlementService: EntitlementServiceInterface,
    private val budgetService: BudgetServiceInterface,
    private val calendarService: CalendarServiceInterface,
    private val groceriesService: GroceriesServiceInterface,
) : PresentableInteractor<HomePresentable, HomeListener>(presenter),
    HomeInteractable,
    HomePresentableListener,
    PaywallListener {

    /**
     * While this is null, every routing call below does nothing.
     */
    override var router: HomeRouting? = null

    /**
     * Re-presented on each activation, so the map keeps its expanded or collapsed state when the
     * screen becomes active again.
     */
    private var mapExpanded = false

    // ── live map state ────────────────────────────────────────────────────────
    private var household: Household? = null
    /**
     * Starts false, so the household is shown capped until the entitlement flow emits.
     */
    private var isPremium: Boolean = false
    /**
     * Each centering command gets a fresh number, so two identical requests stay distinct: a
     * second fitAll sends sequence 2 with the same kind and coordinates as the first.
     */
    private var centerSeq: Long = 0
    /**
     * The member whose trail is shown; compared against results that arrive late so stale history
     * is dropped.
     */
    private var selectedMemberId: String? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        presenter.presentWelcome(sessionManager.currentSession()?.email)
        presenter.presentMapExpanded(mapExpanded)
        loadDashboard()

        // Location-permission banner reflects auth status; tracking starts once granted.
        locationService.authStatus.onEach { status ->
            presenter.presentLocationPermission(status.toPermissionState())
            // Runs on every granted emission, not only the first, so startTracking can be called
            // more than once.
            if (status == LocationAuthStatus.WHEN_IN_USE || status == LocationAuthStatus.ALWAYS) {
                locationService.startTracking()
            }
        }.launchIn(activeScope)

        // Live household. Premium-gate: free users see only FREE_PLACES places + FREE_ALERTS alerts.
        locationService.household().onEach { hh ->
            household = hh
            // Both this flow and the entitlement flow below re-present through the same helper so
            // the free-tier cap is applied whichever changes.
            presentCappedHousehold()
        }.launchIn(activeScope)

        // Entitlement re-presents the household because gating depends on it.
        entitlementService.isPremium.onEach { premium ->
            isPremium = premium
            presenter.presentPremium(premium)
            presentCappedHousehold()
        }.launchIn(activeScope)
    }

    // ── HomePresentableListener ───────────────────────────────────────────────

    override fun enableLocation() {
        // Tracking is started straight after the request, without waiting for the user's answer.
        locationService.requestAuthorization()
        locationService.startTracking()
    }

    override fun centerOnMe() {
        // With no known location nothing is presented and the sequence is not advanced.
        val me = locationService.myLocation.value ?: return
        centerSeq += 1
        presenter.presentMapCenter(
            MapCenterCommand(centerSeq, MapCenterKind.ME, me.latitude, me.longitude),
        )
    }

    override fun fitAll() {
        centerSeq += 1
        presenter.presentMapCenter(MapCenterCommand(centerSeq, MapCenterKind.ALL, 0.0, 0.0))
    }

    override fun openSystemSettings() {
        router?.routeToSystemSettings()
    }

    // ── history: tap-to-show-trail / tap-again-to-clear ───────────────────────

    override fun selectMember(memberId: String) {
        // Tapping the member whose trail is already shown acts as a toggle and clears it.
        if (selectedMemberId == memberId) {
            clearTrail()
            return
        }
        selectedMemberId = memberId
        // Falls back to "Member" when the household has not loaded or the id is not in it.
        val name = household?.members?.firstOrNull { it.id == memberId }?.name ?: "Member"
        // The "me" entry is resolved to the signed-in user's id; if that is null there is no
        // history to fetch, so the trail is cleared.
        val userId = if (memberId == "me") locationService.myUserId() else memberId
        if (userId == null) {
            clearTrail()
            return
        }
        activeScope.launch {
            // A failed history fetch shows an empty trail rather than an error.
            val points = runCatching { locationService.memberHistory(userId) }.getOrElse { emptyList() }
            // If the user tapped A and then B before A's history returned, A's result no longer
            // matches the selection and is discarded.
            if (selectedMemberId == memberId) {
                presenter.presentTrail(MemberTrail(memberId, name, points))
            }
        }
    }

    override fun clearTrail() {
        selectedMemberId = null
        presenter.presentTrail(null)
    }

    // ── place edit submits (free=2 cap on create) ─────────────────────────────

    override fun requestAddPlace() {
        // Counts the uncapped household places, so a free user with three stored places is still
        // over the limit even though only two are shown.
        val count = household?.places?.size ?: 0
        // For a free user, one place lets them add another, while two places shows the limit
        // prompt instead.
        if (isPremium || count < FREE_PLACES) {
            presenter.presentBeginAddPlace()
        } else {
            presenter.presentPlaceLimitPrompt()
        }
    }

    override fun createPlace(
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    ) {
        // The free-tier cap is checked only in requestAddPlace, not here.
        activeScope.launch {
            // A failure is presented and a success clears it; the same applies to update and
            // delete.
            runCatching { locationService.createPlace(name, address, latitude, longitude, radiusMeters) }
                .also(::presentPlaceResult)
        }
    }

    override fun updatePlace(
        placeId: String,
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    ) {
        activeScope.launch {
            runCatching { locationService.updatePlace(placeId, name, address, latitude, longitude, radiusMeters) }
                .also(::presentPlaceResult)
        }
    }

    override fun deletePlace(placeId: String) {
        activeScope.launch {
            runCatching { locationService.deletePlace(placeId) }.also(::presentPlaceResult)
        }
    }

    // ── helpers ───────────────────────────────────────────────────────────────

    /** A cancelled change presents nothing. */
    private fun presentPlaceResult(result: Result<Unit>) {
        // On success the error is null, so presentPlaceError(null) clears any earlier message.
        val error = result.exceptionOrNull()
        // A failure with no message gets the generic text.
        if (error !is CancellationException) presenter.presentPlaceError(error?.let { it.message ?: "Couldn't save the place." })
    }

    /**
     * Collapses the five auth statuses into three banner states.
     */
    private fun LocationAuthStatus.toPermissionState(): LocationPermissionState = when (this) {
        LocationAuthStatus.NOT_DETERMINED -> LocationPermissionState.PRIMING
        LocationAuthStatus.WHEN_IN_USE, LocationAuthStatus.ALWAYS -> LocationPermissionState.GRANTED
        LocationAuthStatus.DENIED, LocationAuthStatus.RESTRICTED -> LocationPermissionState.DENIED
    }

    private fun presentCappedHousehold() {
        // Nothing is presented until the household flow has emitted once.
        val hh = household ?: return
        // Free users see only the first FREE_PLACES places and FREE_ALERTS alerts.
        val capped = if (isPremium) {
            hh
        } else {
            // Free users get a copy limited to the first two places and two alerts, so five stored
            // places show as the first two.
            hh.copy(
                places = hh.places.take(FREE_PLACES),
                alerts = hh.alerts.take(FREE_ALERTS),
            )
        }
        presenter.presentHousehold(capped)
    }

    // ── HomeInteractable ──────────────────────────────────────────────────────

    override fun openSettings() {
        router?.routeToSettings()
    }

    override fun closeSettings() {
        router?.routeAwayFromSettings()
    }

    // ── SettingsListener ──────────────────────────────────────────────────────

    override fun didRequestClose(interactor: SettingsInteractable) {
        router?.routeAwayFromSettings()
    }

    override fun didRequestSignOut(interactor: SettingsInteractable) {
        // Sign-out and the two calls below are passed up to the parent listener; this interactor
        // does not handle them itself.
        listener?.didRequestLogout(this)
    }

    override fun didRequestDeleteAccount(interactor: SettingsInteractable) {
        listener?.didRequestDeleteAccount(this)
    }

    override fun didChangeHousehold(interactor: SettingsInteractable) {
        listener?.didChangeHousehold(this)
    }

    override fun openDetail() {
        router?.routeToDetail()
    }

    override fun closeDetail() {
        router?.routeAwayFromDetail()
    }

    override fun didRequestClose(interactor: SampleDetailInteractable) {
        router?.routeAwayFromDetail()
    }

    /**
     * The expanded flag, the presented state and the attached location-map child are changed
     * together so they stay in step.
     */
    override fun expandMap() {
        mapExpanded = true
        presenter.presentMapExpanded(true)
        router?.routeToLocationMap()
    }

    override fun collapseMap() {
        mapExpanded = false
        presenter.presentMapExpanded(false)
        router?.routeAwayFromLocationMap()
    }

    override fun popToRoot() {
        // Resets to the root by detaching every child and then refreshing the dashboard.
        collapseMap()
        router?.routeAwayFromDetail()
        router?.routeAwayFromLocationMap()
        router?.routeAwayFromSettings()
        router?.routeAwayFromPaywall()
        loadDashboard()
    }

    // ── dashboard data ────────────────────────────────────────────────────────

    /**
     * Pull budget / calendar / groceries / transactions once and present them. Best-effort: any
     * service that fails falls back to a sensible empty state rather than blocking the card.
     */
    private fun loadDashboard() {
        // The four fetches run one after another, and each falls back on its own, so one failing
        // service leaves the others' cards filled.
        activeScope.launch {
            // A failed summary becomes null, which the budget card shows as "No transactions yet"
            // and the greeting omits.
            val summary = runCatching { budgetService.summary(null).first() }.getOrNull()
            val upcoming = runCatching { calendarService.upcoming() }.getOrElse { emptyList() }
            val groceries = runCatching { groceriesService.fetch() }.getOrElse { emptyList() }
            val txnsAll = runCatching { budgetService.transactions(null, 20).first() }.getOrElse { emptyList() }

            // Only unchecked grocery items count as still to buy.
            val toBuy = groceries.count { !it.checked }
            val nextEvent = upcoming.firstOrNull()

            presenter.presentDashboard(
                greeting = greeting(summary, nextEvent, toBuy),
                budget = summary?.let { "This month · ${signedMoney(it.netCents)} net" } ?: "No transactions yet",
                groceries = groceriesLabel(groceries.size, toBuy),
                calendar = nextEvent?.let { eventLine(it) } ?: "Nothing scheduled",
                activity = buildActivity(upcoming, txnsAll, toBuy),
            )
        }
    }

    private fun greeting(summary: BudgetSummary?, nextEvent: CalendarEvent?, toBuy: Int): String {
        val parts = mutableListOf<String>()
        // With net −1234 cents, a next event titled Dentist and 3 to buy, the result is "At your
        // service, sir. You're −$12.34 net this month, next up is Dentist, and 3 on the grocery
        // list."
        if (summary != null) parts.add("you're ${signedMoney(summary.netCents)} net this month")
        if (nextEvent != null) parts.add("next up is ${nextEvent.title}")
        if (toBuy > 0) parts.add("$toBuy on the grocery list")
        // With no data at all only the bare salutation is returned.
        if (parts.isEmpty()) return "At your service, sir."
        val clause = when (parts.size) {
            1 -> parts[0]
            2 -> "${parts[0]} and ${parts[1]}"
            else -> "${parts.dropLast(1).joinToString(", ")}, and ${parts.last()}"
        }.let { it.replaceFirstChar { c -> c.uppercase() } }
        return "At your service, sir. $clause."
    }

    private fun buildActivity(
        upcoming: List<CalendarEvent>,
        txnsAll: List<Transaction>,
        toBuy: Int,
    ): List<ActivityItem> {
        val items = mutableListOf<ActivityItem>()
        // The feed holds at most 8 items: up to 3 events, up to 4 transactions, then one grocery
        // line.
        upcoming.take(3).forEach { e ->
            items.add(ActivityItem("calendar", e.title, "${dateLabel(e.date)}${if (e.time.isNotBlank()) " ${timeLabel(e.time)}" else ""}"))
        }
        // occurredOn is compared as text, which follows date order for zero-padded year-month-day
        // strings.
        txnsAll.sortedByDescending { it.occurredOn }.take(4).forEach { t ->
            val label = t.merchant?.takeIf { it.isNotBlank() } ?: t.category
            // Income is shown as positive and every other type as negative, each with its own icon
            // name.
            val signed = if (t.type == "income") t.amountCents else -t.amountCents
            items.add(ActivityItem(if (t.type == "income") "arrow.down.circle.fill" else "creditcard.fill", "$label · ${signedMoney(signed)}", dateLabel(t.occurredOn)))
        }
        if (toBuy > 0) {
            // One item reads "1 item to buy", and any larger count takes the plural.
            items.add(ActivityItem("cart.fill", "$toBuy item${if (toBuy == 1) "" else "s"} to buy", ""))
        }
        return items
    }

    private fun eventLine(e: CalendarEvent): String {
        val time = if (e.time.isNotBlank()) ", ${timeLabel(e.time)}" else ""
        return "${e.title} · ${dateLabel(e.date)}$time"
    }

    /**
     * Ten items with none checked gives "10 of 10 to buy", and ten with all checked gives "All 10
     * picked up".
     */
    private fun groceriesLabel(total: Int, toBuy: Int): String = when {
        total == 0 -> "List is empty"
        toBuy == 0 -> "All $total picked up"
        else -> "$toBuy of $total to buy"
    }

    private fun signedMoney(cents: Int): String {
        // Uses the Unicode minus sign for negatives, and zero is shown as "+$0".
        val sign = if (cents < 0) "\u2212" else "+"
        return sign + money(kotlin.math.abs(cents))
    }

    private fun money(absCents: Int): String {
        val dollars = absCents / 100
        val c = absCents % 100
        // For 1234567 cents, dollars is 12345, which is grouped as "12,345", giving "$12,345.67".
        val grouped = dollars.toString().reversed().chunked(3).joinToString(",").reversed()
        // Whole-dollar amounts drop the cents part, so 500 cents is "$5".
        return if (c == 0) "$$grouped" else "$$grouped.${c.toString().padStart(2, '0')}"
    }

    private fun dateLabel(d: String): String {
        val p = d.split("-")
        // A three-part value with month 03 and day 07 gives "Mar 7". A non-numeric month counts as
        // Jan, a month outside 1–12 leaves the name empty, a non-numeric day is kept as text, and
        // any other shape is returned unchanged.
        return if (p.size == 3) (MONTHS.getOrElse((p[1].toIntOrNull() ?: 1) - 1) { "" } + " " + (p[2].toIntOrNull() ?: p[2])) else d
    }

    private fun timeLabel(t: String): String {
        val p = t.split(":")
        // A non-numeric hour returns the input as is. "14:05" gives "2:05 PM", "00:30" gives
        // "12:30 AM", and a missing minute part counts as 0.
        val h = p.getOrNull(0)?.toIntOrNull() ?: return t
        val m = p.getOrNull(1)?.toIntOrNull() ?: 0
        val ap = if (h < 12) "AM" else "PM"
        val h12 = if (h % 12 == 0) 12 else h % 12
        return "$h12:${m.toString().padStart(2, '0')} $ap"
    }

    // ── Premium paywall ───────────────────────────────────────────────────────

    override fun upgrade() {
        // Upgrading and both ways of closing the paywall only attach or detach the paywall child.
        router?.routeToPaywall()
    }

    override fun closePaywall() {
        router?.routeAwayFromPaywall()
    }

    override fun didFinishPaywall(interactor: PaywallInteractable) {
        router?.routeAwayFromPaywall()
    }

    private companion object {
        /**
         * Indexed by month number minus one in dateLabel.
         */
        val MONTHS = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

        // Free-tier caps
        const val FREE_PLACES: Int = 2
        /**
         * These caps are shared by the add-place check and the capped household view.
         */
        const val FREE_ALERTS: Int = 2
    }
}
