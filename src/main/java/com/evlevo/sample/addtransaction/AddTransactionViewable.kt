/*
 * A view that draws an AddTransactionViewModel and holds an optional delegate.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.ViewControllable

interface AddTransactionViewable : ViewControllable {
    var delegate: AddTransactionViewDelegate?

    fun renderAddTransaction(viewModel: AddTransactionViewModel)
}
