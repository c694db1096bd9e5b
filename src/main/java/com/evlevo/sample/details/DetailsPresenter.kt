/*
 * Holds one details view model and replaces it with a changed copy on each present call, so the
 * private setter pushes every change to the view. View events go the other way: back navigation
 * and tab selection are passed to the listener, if one is set.
 */
package com.evlevo.sample.details

import com.evlevo.Presenter
import com.evlevo.sample.details.tab.DetailTabKind
import com.evlevo.sample.services.Item

class DetailsPresenter(
    view: DetailsViewable,
) : Presenter<DetailsViewable, DetailsPresentableListener>(view), DetailsPresentable, DetailsViewDelegate {

    // Each new view model is rendered right away.
    private var viewModel: DetailsViewModel = DetailsViewModel()
        private set(value) {
            field = value
            view.renderDetails(value)
        }

    override fun presentItem(item: Item) {
        viewModel = viewModel.copy(id = item.id, title = item.name)
    }

    override fun presentSelectedTab(kind: DetailTabKind) {
        viewModel = viewModel.copy(selectedTabKey = kind.key)
    }

    override fun presentLoading() {
        viewModel = viewModel.copy(isLoading = true)
    }

    override fun hideLoading(callback: (() -> Unit)?) {
        viewModel = viewModel.copy(isLoading = false)
        // Runs only after the view has rendered the non-loading state.
        callback?.invoke()
    }

    override fun didNavigateBack() {
        listener?.close()
    }

    override fun didSelectTab(key: String) {
        // A key that matches no tab kind is dropped.
        DetailTabKind.entries.firstOrNull { it.key == key }?.let { listener?.openTab(it) }
    }

    override fun didAppear() = Unit

    override fun willDisappear() = Unit
}
