/*
 * Creates the budget view along with the view factories for the add-transaction and paywall child
 * screens.
 */
package com.evlevo.sample.budget

import com.evlevo.sample.addtransaction.AddTransactionViewFactory
import com.evlevo.sample.paywall.PaywallViewFactory

interface BudgetViewFactory {
    fun create(): BudgetView
    fun addTransactionViewFactory(): AddTransactionViewFactory
    fun paywallViewFactory(): PaywallViewFactory
}
