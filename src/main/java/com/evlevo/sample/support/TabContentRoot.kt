package com.evlevo.sample.support

/**
 * A tab's root interactor: re-tapping the active tab pops its stack back to the root.
 */
interface TabContentRoot {
    fun popToRoot()
}
