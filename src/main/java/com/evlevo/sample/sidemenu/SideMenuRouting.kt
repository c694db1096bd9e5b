/*
 * Routing contract that lets a parent get the side menu's view controllable.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.ViewableRouting

interface SideMenuRouting : ViewableRouting {
    val viewControllable: SideMenuViewControllable
}
