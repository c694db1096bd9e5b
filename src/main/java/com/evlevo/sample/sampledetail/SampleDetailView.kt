package com.evlevo.sample.sampledetail

/**
 * The single view surface used by the builder, router and presenter.
 */
interface SampleDetailView : SampleDetailViewable, SampleDetailViewControllable
