package com.evlevo.sample.budget

import com.evlevo.sample.services.BudgetSummary
import com.evlevo.sample.services.Transaction

/**
 * Presentable for the budget screen.
 *
 * The interactor pushes the loaded budget (or an error/loading state) into the
 * presenter.
 */
interface BudgetPresentable {

    /** Signals that the budget is being (re)loaded. */
    fun presentLoading()

    /** Presents the loaded [summary] for the current month with its [transactions]. */
    fun presentBudget(summary: BudgetSummary, transactions: List<Transaction>)

    /** Presents an error with the given human-readable [message]. */
    fun presentError(message: String)

    /** Presents whether the user holds an active premium entitlement. */
    fun presentPremium(isPremium: Boolean)
}
