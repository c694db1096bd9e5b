/*
 * Entry point the interactor uses to push household data into the presenter.
 */
package com.evlevo.sample.locationmap

import com.evlevo.sample.services.Household

interface LocationMapPresentable {
    fun presentHousehold(household: Household)
}
