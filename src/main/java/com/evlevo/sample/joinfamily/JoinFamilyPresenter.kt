/*
 * Turns interactor calls into view-model renders and forwards view events to the interactor. It
 * keeps the last rendered model, so each state change copies and adjusts it.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.Presenter

class JoinFamilyPresenter(view: JoinFamilyViewable) :
    Presenter<JoinFamilyViewable, JoinFamilyPresentableListener>(view),
    JoinFamilyPresentable,
    JoinFamilyViewDelegate {

    private var current = JoinFamilyViewModel()

    override fun present() {
        // Resets both fields, dropping any loading or error state left from before.
        current = JoinFamilyViewModel()
        view.renderJoinFamily(current)
    }

    override fun presentLoading() {
        // Clears any earlier error, so a retry shows only the loading state.
        current = current.copy(isLoading = true, errorMessage = null)
        view.renderJoinFamily(current)
    }

    override fun presentError(message: String) {
        // Ends loading, so a failed submit turns loading true to false and shows the message.
        current = current.copy(isLoading = false, errorMessage = message)
        view.renderJoinFamily(current)
    }

    override fun didAppear() = Unit
    override fun willDisappear() = Unit

    override fun didSubmitCode(code: String) {
        listener?.submit(code)
    }

    override fun didTapCancel() {
        listener?.cancel()
    }
}
