/*
 * What the interactor asks the screen to show: loading, family, error.
 */
package com.evlevo.sample.household

import com.evlevo.sample.services.Family

interface HouseholdPresentable {
    fun presentLoading()
    fun hideLoading()
    fun present(family: Family)
    fun presentError(message: String)
}
