/*
 * Lists what a parent must supply: a factory for the form's view and the budget service.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.Dependency
import com.evlevo.sample.services.BudgetServiceInterface

interface AddTransactionDependency : Dependency {
    val addTransactionViewFactory: AddTransactionViewFactory
    val budgetService: BudgetServiceInterface
}
