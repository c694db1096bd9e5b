/*
 * Decides at activation whether the app shows landing or main, and keeps that choice in step with
 * login, household change, logout, account deletion and session expiry. Each transition runs
 * through the router's route calls while the session manager and purchases controller are updated
 * alongside. loggedInMain publishes the attached main item, so waitForLogin callers suspend until
 * one exists, and supersede keeps at most one navigation workflow running.
 */
package com.evlevo.sample.root

import com.evlevo.PresentableInteractor
import com.evlevo.Workflow
import com.evlevo.sample.main.MainActionableItem
import com.evlevo.sample.main.MainInteractable
import com.evlevo.sample.navigation.OpenRootWorkflow
import com.evlevo.sample.services.AuthServiceInterface
import com.evlevo.sample.services.FamilyServiceInterface
import com.evlevo.sample.services.PurchasesController
import com.evlevo.sample.services.Session
import com.evlevo.sample.services.SessionExpiryServiceInterface
import com.evlevo.sample.services.SessionManagerInterface
import com.evlevo.sample.services.UserAccountServiceInterface
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Application entry point. Decides the initial route from session state, swaps to main on
 * authentication, and returns to landing when the session expires.
 */
class RootInteractor(
    presenter: RootPresentable,
    private val sessionManager: SessionManagerInterface,
    private val authService: AuthServiceInterface,
    private val familyServiceFactory: () -> FamilyServiceInterface,
    private val userAccountServiceFactory: () -> UserAccountServiceInterface,
    private val purchasesController: PurchasesController,
    private val sessionExpiryService: SessionExpiryServiceInterface
) : PresentableInteractor<RootPresentable, RootListener>(presenter),
    RootInteractable,
    RootPresentableListener {

    /**
     * Set by RootRouter's init; every routing call here is null-safe, so nothing is shown on
     * screen until that assignment happens.
     */
    override var router: RootRouting? = null

    /**
     * Holds the attached main item, or null while logged out or between mains; it is reset to null
     * before main is detached so waiters never receive a stale item.
     */
    private val loggedInMain = MutableStateFlow<MainActionableItem?>(null)

    /**
     * Job of the latest workflow started by supersede, cancelled when the next one starts.
     */
    private var navJob: Job? = null

    override fun didBecomeActive() {
        super.didBecomeActive()

        // Restoring first is what lets the hasSession check below see a stored login.
        sessionManager.restoreSession()
        if (sessionManager.hasSession()) {
            sessionManager.currentSession()?.let(::identifyStore)
            // Routing to main publishes its item, which releases any pending waitForLogin callers.
            loggedInMain.value = router?.routeToMain()
        } else {
            router?.routeToLanding()
        }

        // An expired session sends the user back to landing.
        sessionExpiryService.sessionExpiredEvents
            .onEach { logOutToLanding() }
            .launchIn(activeScope)
    }

    /**
     * Logs the store in under the session's user id; a blank id is skipped.
     */
    private fun identifyStore(session: Session) {
        if (session.userId.isNotBlank()) {
            purchasesController.logIn(session.userId)
        }
    }

    /**
     * Returns at once if main is already attached, otherwise suspends until the first non-null
     * item arrives.
     */
    override suspend fun waitForLogin(): MainActionableItem =
        loggedInMain.filterNotNull().first()

    override fun openRoot(): Job = supersede(OpenRootWorkflow())

    /**
     * Cancelling the previous job before subscribing means at most one workflow runs at a time;
     * the new job is kept for the next call.
     */
    private fun supersede(workflow: Workflow<RootActionableItem>): Job {
        navJob?.cancel()
        return workflow.subscribe(this, activeScope).also { navJob = it }
    }

    override fun didAuthenticate(session: Session, inviteCode: String) {
        sessionManager.setSession(session)
        identifyStore(session)
        // Landing is removed before main is shown, in both the direct and the invite branch.
        router?.routeAwayFromLanding()

        if (inviteCode.isBlank()) {
            loggedInMain.value = router?.routeToMain()
            return
        }

        // With an invite code, main is routed only after the accept attempt finishes.
        activeScope.launch {
            // A failed invite must not block progress.
            runCatching { familyServiceFactory().acceptInvite(inviteCode) }
            loggedInMain.value = router?.routeToMain()
        }
    }

    /**
     * Clearing first hides the old item from waiters, and detaching first stops routeToMain from
     * returning the cached router.
     */
    override fun didChangeHousehold(interactor: MainInteractable) {
        loggedInMain.value = null
        router?.routeAwayFromMain()
        loggedInMain.value = router?.routeToMain()
    }

    override fun didLogout(interactor: MainInteractable) {
        logOutToLanding()
    }

    private fun logOutToLanding() {
        // Without a session there is nothing to log out, so expiry events after a logout do
        // nothing.
        val session = sessionManager.currentSession() ?: return
        // The logout request runs in the background with errors ignored; local state is cleared at
        // once without waiting for it.
        authService.logout(session.accessToken, session.refreshToken)
            .catch { }
            .launchIn(activeScope)
        sessionManager.clearSession()
        purchasesController.logOut()
        loggedInMain.value = null
        router?.routeAwayFromMain()
        router?.routeToLanding()
    }

    override fun didDeleteAccount(interactor: MainInteractable) {
        if (sessionManager.currentSession() == null) return
        // Local logout happens only when deletion emits; if the flow fails, the error is dropped
        // and the user stays on main.
        userAccountServiceFactory().deleteAccount()
            .onEach {
                sessionManager.clearSession()
                purchasesController.logOut()
                loggedInMain.value = null
                router?.routeAwayFromMain()
                router?.routeToLanding()
            }
            .catch { }
            .launchIn(activeScope)
    }
}
