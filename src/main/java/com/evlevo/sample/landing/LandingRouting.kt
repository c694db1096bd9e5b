/*
 * Routing operations the interactor uses to show or remove login and sign-up.
 */
package com.evlevo.sample.landing

import com.evlevo.ViewableRouting

interface LandingRouting : ViewableRouting {
    val viewControllable: LandingViewControllable
    fun routeToLogin()
    fun routeAwayFromLogin()
    fun routeToSignUp()
    fun routeAwayFromSignUp()
}
