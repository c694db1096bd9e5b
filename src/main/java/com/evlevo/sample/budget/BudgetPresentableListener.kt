package com.evlevo.sample.budget

/**
 * Listener for view events from the presenter.
 */
interface BudgetPresentableListener {
    /** Navigates to the previous month and reloads the budget. */
    fun previousMonth()

    /** Navigates to the next month and reloads the budget. */
    fun nextMonth()

    /** Selects a specific [month] and reloads the budget. */
    fun selectMonth(month: String)

    /** Opens the Add Transaction RIB as a child. */
    fun openAddTransaction()

    /** Dismisses the Add Transaction RIB. */
    fun closeAddTransaction()

    /** Opens the Paywall RIB as a child (upgrade entry point). */
    fun upgrade()

    /** Dismisses the Paywall RIB. */
    fun closePaywall()
}
