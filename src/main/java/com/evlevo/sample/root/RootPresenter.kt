/*
 * Keeps an immutable RootViewModel and pushes each change to the view; the loading overlay is
 * toggled by copying the model with isLoading flipped.
 */
package com.evlevo.sample.root

import com.evlevo.Presenter

class RootPresenter(
    view: RootViewable,
) : Presenter<RootViewable, RootPresentableListener>(view),
    RootPresentable,
    RootViewDelegate {

    private var viewModel: RootViewModel = RootViewModel()

    /**
     * Every state change replaces the model and re-renders once.
     */
    private fun update(transform: (RootViewModel) -> RootViewModel) {
        viewModel = transform(viewModel)
        view.renderRoot(viewModel)
    }

    override fun presentLoading() {
        update { it.copy(isLoading = true) }
    }

    override fun hideLoading(callback: (() -> Unit)?) {
        update { it.copy(isLoading = false) }
        callback?.invoke()
    }

    // No-op.
    override fun didAppear() = Unit
    override fun willDisappear() = Unit
}
