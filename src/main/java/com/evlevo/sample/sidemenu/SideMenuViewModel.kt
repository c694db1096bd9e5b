/*
 * Immutable snapshot of the side menu items and the selected item's id.
 */
package com.evlevo.sample.sidemenu

data class SideMenuViewModel(
    val items: List<MenuItemVm> = emptyList(),
    val selectedId: String? = null,
)
