/*
 * The view renders whole state snapshots and reports events to its delegate.
 */
package com.evlevo.sample.household

import com.evlevo.ViewControllable

interface HouseholdViewable : ViewControllable {
    var delegate: HouseholdViewDelegate?
    fun renderHousehold(viewModel: HouseholdViewModel)
}
