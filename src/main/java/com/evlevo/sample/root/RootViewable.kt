package com.evlevo.sample.root

import com.evlevo.ViewControllable

/**
 * The `ViewControllable`-style surface for the root RIB's view.
 * State is rendered by calling [renderRoot].
 */
interface RootViewable : ViewControllable {
    /** The view layer forwards its events through this delegate. */
    var delegate: RootViewDelegate?

    fun renderRoot(viewModel: RootViewModel)
}
