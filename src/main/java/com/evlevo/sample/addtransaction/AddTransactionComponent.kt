/*
 * Exposes the view factory and budget service taken from the dependency, so the builder reads both
 * from one component when wiring the form.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.Component
import com.evlevo.sample.services.BudgetServiceInterface

class AddTransactionComponent(
    dependency: AddTransactionDependency,
) : Component<AddTransactionDependency>(dependency) {
    val viewFactory: AddTransactionViewFactory = dependency.addTransactionViewFactory
    val budgetService: BudgetServiceInterface = dependency.budgetService
}
