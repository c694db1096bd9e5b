/*
 * Exposes the form's view controllable to whoever holds the routing.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.ViewableRouting

interface AddTransactionRouting : ViewableRouting {
    val viewControllable: AddTransactionViewControllable
}
