/*
 * A thin bridge between the view and the interactor. View models go straight to renderCrash, and
 * each button tap is forwarded to the matching listener method.
 */
package com.evlevo.sample.crash

import com.evlevo.Presenter

class CrashPresenter(view: CrashViewable) :
    Presenter<CrashViewable, CrashPresentableListener>(view),
    CrashPresentable,
    CrashViewDelegate {

    override fun presentCrash(viewModel: CrashViewModel) = view.renderCrash(viewModel)

    /**
     * Appearance callbacks are no-ops; nothing in the crash flow reacts to them.
     */
    override fun didAppear() {}
    override fun willDisappear() {}
    override fun didTapImOk() { listener?.imOk() }
    override fun didTapCrashButOk() { listener?.crashButOk() }
    override fun didTapNeedHelp() { listener?.needHelp() }
    override fun didTapImSafe() { listener?.imSafe() }
}
