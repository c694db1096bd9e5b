/*
 * Lists the tab kinds, each pairing a lookup key with a display title.
 */
package com.evlevo.sample.details.tab

enum class DetailTabKind(val key: String, val title: String) {
  OVERVIEW("overview", "Overview"),
  PERFORMANCE("performance", "Performance"),
}
