/*
 * View-facing copy of a menu entry with the same three string fields.
 */
package com.evlevo.sample.sidemenu

data class MenuItemVm(val id: String, val title: String, val icon: String)
