/*
 * Exposes the dependency's side menu view factory, read once at construction.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.Component

class SideMenuComponent(dependency: SideMenuDependency) : Component<SideMenuDependency>(dependency) {
    val viewFactory: SideMenuViewFactory = dependency.sideMenuViewFactory
}
