/*
 * Builds the side menu for a listener that receives its events, returning the router.
 */
package com.evlevo.sample.sidemenu

interface SideMenuBuildable {
    fun build(listener: SideMenuListener): SideMenuRouting
}
