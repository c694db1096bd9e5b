package com.evlevo.sample.sidemenu

import com.evlevo.ViewControllable

/** View-facing interface for the side menu. */
interface SideMenuViewable : ViewControllable {
    /**
     * Receives menu events; it stays null until a delegate is assigned.
     */
    var delegate: SideMenuViewDelegate?
    fun renderMenu(viewModel: SideMenuViewModel)
}
