/*
 * Declares what the details interactor pushes to its view: the item shown and the selected tab.
 */
package com.evlevo.sample.details

import com.evlevo.sample.details.tab.DetailTabKind
import com.evlevo.sample.services.Item
import com.evlevo.sample.support.BasePresentable

interface DetailsPresentable : BasePresentable {
    fun presentItem(item: Item)
    fun presentSelectedTab(kind: DetailTabKind)
}
