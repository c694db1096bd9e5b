/*
 * Interactor contract for the budget feature, which also listens to its add-transaction and
 * paywall children and holds a settable router.
 */
package com.evlevo.sample.budget

import com.evlevo.Interactable
import com.evlevo.sample.addtransaction.AddTransactionListener
import com.evlevo.sample.paywall.PaywallListener
import com.evlevo.sample.support.TabContentRoot

interface BudgetInteractable :
    Interactable,
    AddTransactionListener,
    PaywallListener,
    TabContentRoot {
    var router: BudgetRouting?
}
