/*
 * Holds a fixed list of four menu items and the current selection, and pushes both to the
 * presenter on activation and on each highlight call. A row tap goes from the presenter through
 * select to the listener without changing the selection; only highlight changes it, so the parent
 * decides what appears selected.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.PresentableInteractor

class SideMenuInteractor(
    presenter: SideMenuPresentable
) : PresentableInteractor<SideMenuPresentable, SideMenuListener>(presenter),
    SideMenuInteractable,
    SideMenuPresentableListener {

    override var router: SideMenuRouting? = null

    private val allItems = listOf(
        MenuItem("home", "Home", "house.fill"),
        MenuItem("calendar", "Calendar", "calendar"),
        MenuItem("groceries", "Groceries", "cart.fill"),
        MenuItem("budget", "Budget", "dollarsign.circle.fill")
    )

    private var selectedId: String? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        presenter.presentMenu(allItems, selectedId)
        // The parent receives the ids in list order: home, calendar, groceries, budget.
        listener?.didLoadMenuItems(allItems.map { it.id })
    }

    // Called by the presenter when the user taps a row
    override fun select(itemId: String) {
        listener?.didSelectMenuItem(itemId)
    }

    // Marks the given item as selected and re-renders the menu
    override fun highlight(itemId: String?) {
        selectedId = itemId
        presenter.presentMenu(allItems, selectedId)
    }
}
