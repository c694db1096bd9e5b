/*
 * Routing contract BudgetRouter implements: open or dismiss each of the two child screens.
 */
package com.evlevo.sample.budget

import com.evlevo.ViewableRouting

interface BudgetRouting : ViewableRouting {
    val viewControllable: BudgetViewControllable

    fun routeToAddTransaction()
    fun routeAwayFromAddTransaction()
    fun routeToPaywall()
    fun routeAwayFromPaywall()
}
