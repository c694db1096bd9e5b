/*
 * Path for row taps from the presenter back to the interactor, carrying the item id.
 */
package com.evlevo.sample.sidemenu

interface SideMenuPresentableListener {
    fun select(itemId: String)
}
