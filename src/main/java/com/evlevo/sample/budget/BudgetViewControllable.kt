/*
 * Lets BudgetRouter put a child's view on screen and remove it; the router pairs each show call
 * with its matching hide.
 */
package com.evlevo.sample.budget

import com.evlevo.ViewControllable
import com.evlevo.sample.addtransaction.AddTransactionViewControllable
import com.evlevo.sample.paywall.PaywallViewControllable

interface BudgetViewControllable : ViewControllable {
    fun showAddTransaction(child: AddTransactionViewControllable)
    fun hideAddTransaction()
    fun showPaywall(child: PaywallViewControllable)
    fun hidePaywall()
}
