/*
 * Domain menu entry made of an identifier, display title and icon name.
 */
package com.evlevo.sample.sidemenu

data class MenuItem(val id: String, val title: String, val icon: String)
