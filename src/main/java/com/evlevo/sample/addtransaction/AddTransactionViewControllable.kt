/*
 * Marker type for this form's view; it adds no members.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.ViewControllable

interface AddTransactionViewControllable : ViewControllable
