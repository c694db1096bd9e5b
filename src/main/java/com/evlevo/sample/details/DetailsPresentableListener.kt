package com.evlevo.sample.details

import com.evlevo.sample.details.tab.DetailTabKind

/** What the view (close / tab-tap) needs to drive on the interactor. */
interface DetailsPresentableListener {
    fun close()
    /**
     * The interactor ignores a tap on the tab that is already selected.
     */
    fun openTab(kind: DetailTabKind)
}
