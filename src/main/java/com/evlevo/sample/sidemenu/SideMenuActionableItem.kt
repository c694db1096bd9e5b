/*
 * Lets outside code choose which menu item is highlighted; null leaves none selected.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.Interactable

interface SideMenuActionableItem : Interactable {
    fun highlight(itemId: String?)
}
