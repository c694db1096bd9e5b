/*
 * Holds the key, title and body text the view shows for one tab.
 */
package com.evlevo.sample.details.tab

data class DetailTabViewModel(
    val key: String = "",
    val title: String = "",
    val body: String = "",
)
