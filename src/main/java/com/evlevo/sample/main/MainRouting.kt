/*
 * Navigation the main interactor asks of its router: the tab bar, tab content switching and
 * popping, the menu highlight, and the crash overlay.
 */
package com.evlevo.sample.main

import com.evlevo.ViewableRouting

interface MainRouting : ViewableRouting {
    val viewControllable: MainViewControllable
    fun attachTabBar()
    fun routeToHome()
    fun routeToCalendar()
    fun routeToGroceries()
    fun routeToBudget()
    fun routeAwayFromContent()
    fun popCurrentContentToRoot()
    fun highlightMenu(itemId: String?)
    fun routeToCrash()
    fun routeAwayFromCrash()
}
