/*
 * View operations the router drives: installing the tab bar, swapping the content child, and
 * showing or hiding the crash overlay.
 */
package com.evlevo.sample.main

import com.evlevo.ViewControllable
import com.evlevo.sample.crash.CrashViewControllable
import com.evlevo.sample.sidemenu.SideMenuViewControllable

interface MainViewControllable : ViewControllable {
    fun showTabBar(child: SideMenuViewControllable)
    fun showContent(child: ViewControllable)
    fun clearContent()
    fun showCrashOverlay(child: CrashViewControllable)
    fun hideCrashOverlay()
}
