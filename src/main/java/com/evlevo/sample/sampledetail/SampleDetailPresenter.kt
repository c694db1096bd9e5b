/*
 * Holds the detail view model and re-renders the view on every change. It forwards the view's Back
 * tap to the interactor through its listener.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.Presenter

class SampleDetailPresenter(
    view: SampleDetailViewable
) : Presenter<SampleDetailViewable, SampleDetailPresentableListener>(view),
    SampleDetailPresentable,
    SampleDetailViewDelegate {

    private var viewModel = SampleDetailViewModel()

    /**
     * Replaces the model with the transformed copy and renders it at once, so the view always
     * shows the latest state.
     */
    private fun update(transform: (SampleDetailViewModel) -> SampleDetailViewModel) {
        viewModel = transform(viewModel)
        view.renderSampleDetail(viewModel)
    }

    override fun presentDetail() {
        // Keeps the default title and replaces only the body.
        update {
            it.copy(
                body = "This screen was pushed as a child RIB of Home, through the router. " +
                    "The glossy blue toolbar and flat Sparrow-style buttons above are the " +
                    "fully-custom chrome — no iOS glass."
            )
        }
    }

    override fun didAppear() {
        // No-op.
    }

    override fun willDisappear() {
        // No-op.
    }

    override fun didTapBack() {
        listener?.back()
    }
}
