/*
 * Declares how a tab is built from one item and tab kind.
 */
package com.evlevo.sample.details.tab

import com.evlevo.sample.services.Item

interface DetailTabBuildable {

  fun build(item: Item, kind: DetailTabKind): DetailTabRouting
}
