package com.evlevo.sample.sampledetail

/** Input events from the view forwarded to the interactor. */
interface SampleDetailPresentableListener {
    /**
     * Reached from the view's Back tap by way of the presenter.
     */
    fun back()
}
