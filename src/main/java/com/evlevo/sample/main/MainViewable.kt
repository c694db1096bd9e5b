package com.evlevo.sample.main

import com.evlevo.ViewControllable

/**
 * Abstraction for the Main rib's view.
 */
interface MainViewable : ViewControllable {

    /**
     * Delegate handling user interaction events from the view.
     */
    var delegate: MainViewDelegate?

    /**
     * Renders the main view with the given [viewModel].
     */
    fun renderMain(viewModel: MainViewModel)

}
