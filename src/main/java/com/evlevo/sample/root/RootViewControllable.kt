/*
 * Container operations the root router calls to place or drop the landing and main child views.
 */
package com.evlevo.sample.root

import com.evlevo.ViewControllable
import com.evlevo.sample.landing.LandingViewControllable
import com.evlevo.sample.main.MainViewControllable

interface RootViewControllable : ViewControllable {
    fun showLanding(child: LandingViewControllable)
    fun removeLanding()
    fun showMain(child: MainViewControllable)
    fun removeMain()
}
