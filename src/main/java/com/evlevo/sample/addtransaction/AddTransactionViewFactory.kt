/*
 * Creates the platform view; the builder calls create once per build.
 */
package com.evlevo.sample.addtransaction

interface AddTransactionViewFactory {
    fun create(): AddTransactionView
}
