/*
 * Presenter contract the interactor calls to render items with an optional selected id.
 */
package com.evlevo.sample.sidemenu

interface SideMenuPresentable {
    fun presentMenu(items: List<MenuItem>, selectedId: String?)
}
