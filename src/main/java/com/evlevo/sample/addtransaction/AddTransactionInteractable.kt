/*
 * Lets the router attach itself to the interactor; the router's init sets this field.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.Interactable

interface AddTransactionInteractable : Interactable {
    var router: AddTransactionRouting?
}
