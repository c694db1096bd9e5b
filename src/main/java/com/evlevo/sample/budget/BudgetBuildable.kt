/*
 * Builds the budget feature for a listener and returns its router.
 */
package com.evlevo.sample.budget

interface BudgetBuildable {
    fun build(listener: BudgetListener): BudgetRouting
}
