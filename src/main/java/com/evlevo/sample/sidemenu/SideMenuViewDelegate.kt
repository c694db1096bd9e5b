/*
 * Events the view sends to the presenter: appear, disappear and a row tap with its id.
 */
package com.evlevo.sample.sidemenu

interface SideMenuViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didSelect(itemId: String)
}
