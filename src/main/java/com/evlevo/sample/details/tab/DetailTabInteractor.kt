/*
 * Holds the item and tab kind for one tab and hands both to the presenter when activated.
 */
package com.evlevo.sample.details.tab

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.Item

class DetailTabInteractor(
    presenter: DetailTabPresentable,
    private val item: Item,
    private val kind: DetailTabKind,
) : PresentableInteractor<DetailTabPresentable, DetailTabListener>(presenter),
  DetailTabInteractable,
  DetailTabPresentableListener {

  /**
   * Stays null until the DetailTabRouter init block assigns it.
   */
  override var router: DetailTabRouting? = null

  override fun didBecomeActive() {
    super.didBecomeActive()
    // Rendering waits for activation rather than happening at construction.
    presenter.present(item, kind)
  }
}
