/*
 * One object serving as both the presenter's view and the router's view.
 */
package com.evlevo.sample.sidemenu

interface SideMenuView : SideMenuViewable, SideMenuViewControllable
