package com.evlevo.sample.sampledetail

/**
 * Factory that creates the platform view for the `SampleDetail` RIB.
 */
interface SampleDetailViewFactory {
    /**
     * Called once per build, so each RIB instance gets its own view.
     */
    fun create(): SampleDetailView
}
