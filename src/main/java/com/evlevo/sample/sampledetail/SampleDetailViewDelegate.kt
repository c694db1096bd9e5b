package com.evlevo.sample.sampledetail

/** Delegated view-layer events surfaced to the presenter. */
interface SampleDetailViewDelegate {
    /** Called when the view becomes visible. */
    fun didAppear()

    /** Called when the view stops being visible. */
    fun willDisappear()

    /** Called when Back is tapped. */
    fun didTapBack()
}
