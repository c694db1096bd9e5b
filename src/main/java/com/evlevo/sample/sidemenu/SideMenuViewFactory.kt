/*
 * Creates the side menu view; the builder calls it once per build.
 */
package com.evlevo.sample.sidemenu

interface SideMenuViewFactory {
    fun create(): SideMenuView
}
