package com.evlevo.sample.services

import kotlinx.coroutines.flow.Flow

/**
 * Budget service contract.
 */
interface BudgetServiceInterface {
    /**
     * Summary for [month]; the month parameter is omitted when null.
     * Fails with an outcome-aware [Throwable] message on an unexpected response status.
     */
    fun summary(month: String? = null): Flow<BudgetSummary>

    /** Transactions, optionally scoped to [month] and capped at [limit]. */
    fun transactions(month: String? = null, limit: Int? = null): Flow<List<Transaction>>

    /** Creates a transaction server-side and emits the stored [Transaction]. */
    fun create(transaction: NewTransaction): Flow<Transaction>
}
