/*
 * Holds the logic of the Settings screen. On activation it pushes the session email and follows
 * the premium entitlement. It turns presenter callbacks into route changes or into events for its
 * parent listener, and it handles close, upgrade and household-change events from the child
 * scopes. Routing goes through a nullable router that SettingsRouter sets, so every route call is
 * skipped while that router is null.
 */
package com.evlevo.sample.settings

import com.evlevo.PresentableInteractor
import com.evlevo.sample.household.HouseholdInteractable
import com.evlevo.sample.manageplaces.ManagePlacesInteractable
import com.evlevo.sample.paywall.PaywallInteractable
import com.evlevo.sample.paywall.PaywallListener
import com.evlevo.sample.services.CrashDetectionServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.SessionManagerInterface
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SettingsInteractor(
    presenter: SettingsPresentable,
    private val sessionManager: SessionManagerInterface,
    private val entitlementService: EntitlementServiceInterface,
    private val crashDetectionService: CrashDetectionServiceInterface,
) : PresentableInteractor<SettingsPresentable, SettingsListener>(presenter),
    SettingsInteractable,
    SettingsPresentableListener,
    PaywallListener {

    override var router: SettingsRouting? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        // A missing session gives null here, which the presenter turns into an empty email.
        presenter.presentEmail(sessionManager.currentSession()?.email)
        // Each emitted value re-renders through the presenter. The collection runs in activeScope,
        // and every activation launches a new collection.
        entitlementService.isPremium
            .onEach { presenter.presentPremium(it) }
            .launchIn(activeScope)
    }

    override fun back() {
        listener?.didRequestClose(this)
    }

    override fun household() {
        router?.routeToHousehold()
    }

    override fun closeHousehold() {
        router?.routeAwayFromHousehold()
    }

    override fun places() {
        router?.routeToPlaces()
    }

    override fun closePlaces() {
        router?.routeAwayFromPlaces()
    }

    override fun signOut() {
        listener?.didRequestSignOut(this)
    }

    override fun deleteAccount() {
        // The deleting state is shown before the parent is notified, so the view reflects the
        // request while the parent handles it.
        presenter.presentDeleting(true)
        listener?.didRequestDeleteAccount(this)
    }

    override fun upgrade() {
        router?.routeToPaywall()
    }

    override fun simulateCrash() {
        crashDetectionService.simulateCrash()
    }

    // MARK: - Child listeners

    override fun didRequestClose(interactor: HouseholdInteractable) {
        // This call and the screen's closeHousehold lead to the same router call, which returns
        // without effect when no household is attached.
        router?.routeAwayFromHousehold()
    }

    override fun didChangeFamily(interactor: HouseholdInteractable) {
        // Notify the parent that the household changed.
        listener?.didChangeHousehold(this)
    }

    override fun didRequestClose(interactor: ManagePlacesInteractable) {
        router?.routeAwayFromPlaces()
    }

    /**
     * The places child can open the paywall, and routeToPaywall ignores the request if a paywall
     * is already shown.
     */
    override fun didRequestUpgrade(interactor: ManagePlacesInteractable) {
        router?.routeToPaywall()
    }

    override fun didFinishPaywall(interactor: PaywallInteractable) {
        router?.routeAwayFromPaywall()
    }
}
