/*
 * Combines the render and controllable roles into the one type the factory creates.
 */
package com.evlevo.sample.addtransaction

interface AddTransactionView : AddTransactionViewable, AddTransactionViewControllable
