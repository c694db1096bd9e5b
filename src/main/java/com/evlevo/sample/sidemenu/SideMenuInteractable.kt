/*
 * Interactor contract adding a mutable router reference, which the router's init block assigns.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.Interactable

interface SideMenuInteractable : Interactable, SideMenuActionableItem {
    var router: SideMenuRouting?
}
