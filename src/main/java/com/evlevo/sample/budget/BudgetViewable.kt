/*
 * Contract for a budget view that renders a whole view model at once and reports to a delegate.
 */
package com.evlevo.sample.budget

import com.evlevo.ViewControllable

interface BudgetViewable : ViewControllable {
    var delegate: BudgetViewDelegate?

    fun renderBudget(viewModel: BudgetViewModel)
}
