/*
 * Sits between interactor and view: presentMenu turns each domain item into a view item and
 * renders them with the selection, while didSelect passes taps on to the listener the builder
 * sets, dropping them if none is set.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.Presenter

class SideMenuPresenter(
    view: SideMenuViewable
) : Presenter<SideMenuViewable, SideMenuPresentableListener>(view),
    SideMenuPresentable,
    SideMenuViewDelegate {

    override fun presentMenu(items: List<MenuItem>, selectedId: String?) {
        view.renderMenu(
            SideMenuViewModel(
                items = items.map { MenuItemVm(it.id, it.title, it.icon) },
                selectedId = selectedId
            )
        )
    }

    override fun didSelect(itemId: String) {
        listener?.select(itemId)
    }

    override fun didAppear() {}
    override fun willDisappear() {}
}
