/*
 * Holds the sign-up view state and re-renders it after each change, while forwarding the view's
 * submit and back events to the interactor as listener calls.
 */
package com.evlevo.sample.signup

import com.evlevo.Presenter

class SignUpPresenter(view: SignUpViewable) :
    Presenter<SignUpViewable, SignUpPresentableListener>(view),
    SignUpPresentable,
    SignUpViewDelegate {

    private var viewModel = SignUpViewModel()

    /**
     * Every state change goes through here, so the view always receives the latest full model.
     */
    private fun update(transform: (SignUpViewModel) -> SignUpViewModel) {
        viewModel = transform(viewModel)
        view.renderSignUp(viewModel)
    }

    override fun presentLoading() { update { it.copy(isLoading = true, errorMessage = null) } }
    /**
     * This keeps any existing error message, and the optional callback runs only after the view
     * has re-rendered.
     */
    override fun hideLoading(callback: (() -> Unit)?) { update { it.copy(isLoading = false) }; callback?.invoke() }
    override fun presentError(message: String) { update { it.copy(isLoading = false, errorMessage = message) } }

    override fun didSubmitSignUp(form: SignUpViewModel) {
        listener?.signup(
            name = form.name.trim(),
            email = form.email.trim(),
            password = form.password,
            inviteCode = form.inviteCode.trim(),
        )
    }
    override fun didTapBack() { listener?.back() }

    // ── Lifecycle (no-ops) ──────────
    override fun didAppear() {}
    override fun willDisappear() {}
}
