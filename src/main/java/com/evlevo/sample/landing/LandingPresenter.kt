/*
 * Turns view events into interactor calls and renders the landing view model. Open taps are
 * recorded in analytics before they are forwarded; close events are forwarded without tracking.
 */
package com.evlevo.sample.landing

import com.evlevo.Presenter
import com.evlevo.sample.services.AnalyticsServiceInterface

class LandingPresenter(
    view: LandingViewable,
    private val analytics: AnalyticsServiceInterface,
) : Presenter<LandingViewable, LandingPresentableListener>(view), LandingPresentable, LandingViewDelegate {

    override fun present() {
        // Renders the default model, so the text comes from the defaults in LandingViewModel.
        view.renderLanding(LandingViewModel())
    }

    override fun openSignUp() {
        analytics.track("landing_get_started_tapped")
        listener?.openSignUp()
    }

    override fun openLogin() {
        analytics.track("landing_log_in_tapped")
        listener?.openLogin()
    }

    override fun didCloseLogin() {
        listener?.closeLogin()
    }

    override fun didCloseSignUp() {
        listener?.closeSignUp()
    }

    /**
     * The delegate interface requires these lifecycle hooks, but they do nothing here.
     */
    override fun didAppear() {}

    override fun willDisappear() {}
}
