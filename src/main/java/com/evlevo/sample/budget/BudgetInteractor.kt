package com.evlevo.sample.budget

import com.evlevo.PresentableInteractor
import com.evlevo.sample.addtransaction.AddTransactionInteractable
import com.evlevo.sample.paywall.PaywallInteractable
import com.evlevo.sample.paywall.PaywallListener
import com.evlevo.sample.services.BudgetServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The business logic for the budget screen.
 *
 * Owns the current month selection, loads the monthly [BudgetSummary] and its
 * transactions, listens to the entitlement signal, and drives routing to the
 * Add Transaction and Paywall child RIBs. On a successful add it reloads.
 */
class BudgetInteractor(
    presenter: BudgetPresentable,
    private val budgetService: BudgetServiceInterface,
    private val entitlementService: EntitlementServiceInterface,
) : PresentableInteractor<BudgetPresentable, BudgetListener>(presenter),
    BudgetInteractable,
    BudgetPresentableListener,
    PaywallListener {

    override var router: BudgetRouting? = null

    /** The month currently shown; `null` until a summary has been loaded. */
    private var selectedMonth: String? = null

    /** The load in flight; a newer load cancels it, so an older month can't overwrite a newer one. */
    private var loadJob: Job? = null

    /** How many recent transactions to show alongside the summary. */
    private val recentLimit = 25

    override fun didBecomeActive() {
        super.didBecomeActive()
        // selectedMonth is null on first activation, so the service picks the month; on later
        // activations the last shown month is reloaded.
        load(month = selectedMonth)

        // Each entitlement emission updates the premium state until activeScope ends.
        entitlementService.isPremium
            .onEach { presenter.presentPremium(it) }
            .launchIn(activeScope)
    }

    /** Loads the summary and recent transactions for [month], updating the presenter. */
    private fun load(month: String?) {
        presenter.presentLoading()
        loadJob?.cancel()
        // combine emits only after both flows have emitted, and again whenever either emits; each
        // emission re-anchors selectedMonth.
        loadJob = combine(
            budgetService.summary(month),
            budgetService.transactions(month, recentLimit),
        ) { summary, transactions -> summary to transactions }
            .onEach { (summary, transactions) ->
                // Anchor further navigation to the month the loaded summary reports.
                selectedMonth = summary.month
                presenter.presentBudget(summary, transactions)
            }
            .catch { error ->
                presenter.presentError(error.message ?: "Couldn't load your budget.")
            }
            .launchIn(activeScope)
    }

    /**
     * Dismisses both children; with no router attached this does nothing.
     */
    override fun popToRoot() {
        router?.routeAwayFromAddTransaction()
        router?.routeAwayFromPaywall()
    }

    // BudgetPresentableListener

    override fun previousMonth() {
        // Ignored until a summary has loaded, because there is no month yet to shift from.
        selectedMonth?.let { load(month = shiftMonth(it, -1)) }
    }

    override fun nextMonth() {
        selectedMonth?.let { load(month = shiftMonth(it, 1)) }
    }

    override fun selectMonth(month: String) {
        // selectedMonth changes only when the summary arrives, so previous or next during loading
        // shifts from the previously shown month.
        load(month = month)
    }

    override fun openAddTransaction() {
        router?.routeToAddTransaction()
    }

    override fun closeAddTransaction() {
        router?.routeAwayFromAddTransaction()
    }

    override fun upgrade() {
        router?.routeToPaywall()
    }

    override fun closePaywall() {
        router?.routeAwayFromPaywall()
    }

    /**
     * Dismiss the child first, then reload the same month.
     */
    override fun didAddTransaction(interactor: AddTransactionInteractable) {
        router?.routeAwayFromAddTransaction()
        // Reflect the new transaction in the visible month.
        load(month = selectedMonth)
    }

    override fun didCancelAddTransaction(interactor: AddTransactionInteractable) {
        router?.routeAwayFromAddTransaction()
    }

    // PaywallListener

    override fun didFinishPaywall(interactor: PaywallInteractable) {
        // Premium state arrives through the entitlement flow; just dismiss the paywall.
        router?.routeAwayFromPaywall()
    }
}
