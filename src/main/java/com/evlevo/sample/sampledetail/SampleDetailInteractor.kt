/*
 * When activated, asks the presenter to fill in the detail content. A Back event from the
 * presenter becomes a close request to the parent listener.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.PresentableInteractor

class SampleDetailInteractor(
    presenter: SampleDetailPresentable
) : PresentableInteractor<SampleDetailPresentable, SampleDetailListener>(presenter),
    SampleDetailInteractable,
    SampleDetailPresentableListener {

    override var router: SampleDetailRouting? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        presenter.presentDetail()
    }

    override fun back() {
        listener?.didRequestClose(this)
    }
}
