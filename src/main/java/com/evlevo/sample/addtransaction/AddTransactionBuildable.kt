/*
 * Declares the build entry point: given a parent listener, it returns this form's routing.
 */
package com.evlevo.sample.addtransaction

interface AddTransactionBuildable {
    fun build(listener: AddTransactionListener): AddTransactionRouting
}
