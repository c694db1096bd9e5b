/*
 * The view's lifecycle and user-action callbacks, handled by the presenter.
 */
package com.evlevo.sample.joinfamily

interface JoinFamilyViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didSubmitCode(code: String)
    fun didTapCancel()
}
