/*
 * Lets the presenter render the detail model and receive view events through its delegate.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.ViewControllable

interface SampleDetailViewable : ViewControllable {
    var delegate: SampleDetailViewDelegate?
    fun renderSampleDetail(viewModel: SampleDetailViewModel)
}
