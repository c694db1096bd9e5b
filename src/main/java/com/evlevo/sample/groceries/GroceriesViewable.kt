/*
 * The view renders whole models and reports user events to its delegate.
 */
package com.evlevo.sample.groceries

import com.evlevo.ViewControllable

interface GroceriesViewable : ViewControllable {
    var delegate: GroceriesViewDelegate?
    fun renderGroceries(viewModel: GroceriesViewModel)
}
