package com.evlevo.sample.home

import com.evlevo.ViewControllable

// The home view holds its typed delegate and renders the view model.
interface HomeViewable : ViewControllable {
    /**
     * Nullable, so until one is set, view events have no receiver.
     */
    var delegate: HomeViewDelegate?

    fun renderHome(viewModel: HomeViewModel)
}
