/*
 * Lets callers reach the view and open or close the invite and join screens.
 */
package com.evlevo.sample.household

import com.evlevo.ViewableRouting

interface HouseholdRouting : ViewableRouting {
    val viewControllable: HouseholdViewControllable
    fun routeToInvite()
    fun routeAwayFromInvite()
    fun routeToJoin()
    fun routeAwayFromJoin()
}
