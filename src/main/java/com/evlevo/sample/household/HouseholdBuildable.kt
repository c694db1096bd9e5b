/*
 * Declares how the Household unit is built from a parent listener.
 */
package com.evlevo.sample.household

interface HouseholdBuildable {
    fun build(listener: HouseholdListener): HouseholdRouting
}
