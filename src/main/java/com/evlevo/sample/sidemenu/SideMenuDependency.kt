/*
 * What a parent must provide to build the side menu: its view factory.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.Dependency

interface SideMenuDependency : Dependency {
    val sideMenuViewFactory: SideMenuViewFactory
}
