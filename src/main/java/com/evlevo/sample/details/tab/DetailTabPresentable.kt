/*
 * Lets the interactor ask the presenter to render an item.
 */
package com.evlevo.sample.details.tab

import com.evlevo.Presentable
import com.evlevo.sample.services.Item

interface DetailTabPresentable : Presentable {

  fun present(item: Item, kind: DetailTabKind)
}
