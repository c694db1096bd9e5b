/*
 * Callbacks to the parent: a tapped item's id and the ids of all loaded items.
 */
package com.evlevo.sample.sidemenu

interface SideMenuListener {
    fun didSelectMenuItem(itemId: String)
    fun didLoadMenuItems(itemIds: List<String>)
}
