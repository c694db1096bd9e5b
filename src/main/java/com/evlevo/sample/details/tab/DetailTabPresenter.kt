/*
 * Turns an item and tab kind into a view model and pushes it to the view.
 */
package com.evlevo.sample.details.tab

import com.evlevo.Presenter
import com.evlevo.sample.services.Item

class DetailTabPresenter(
    view: DetailTabViewable,
) : Presenter<DetailTabViewable, DetailTabPresentableListener>(view),
  DetailTabPresentable,
  DetailTabViewDelegate {

  /**
   * The view's appearance callbacks do nothing here.
   */
  override fun didAppear() {}

  override fun willDisappear() {}

  override fun present(item: Item, kind: DetailTabKind) {
    // OVERVIEW shows the item's detail text, while PERFORMANCE with an item value of 42 gives the
    // body "Current value: 42".
    val body = when (kind) {
        DetailTabKind.OVERVIEW -> item.detail
        DetailTabKind.PERFORMANCE -> "Current value: ${item.value}"
    }

    view.renderTab(DetailTabViewModel(key = kind.key, title = kind.title, body = body))
  }
}
