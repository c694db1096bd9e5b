/*
 * Presenter-facing view role: renders the model and reports events to its delegate.
 */
package com.evlevo.sample.landing

import com.evlevo.ViewControllable

interface LandingViewable : ViewControllable {
    var delegate: LandingViewDelegate?
    fun renderLanding(viewModel: LandingViewModel)
}
