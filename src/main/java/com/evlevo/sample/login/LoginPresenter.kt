/*
 * Holds the login form state, re-renders the view on each change, and forwards submissions and
 * back taps to the listener.
 */
package com.evlevo.sample.login

import com.evlevo.Presenter

class LoginPresenter(view: LoginViewable) :
    Presenter<LoginViewable, LoginPresentableListener>(view), LoginPresentable, LoginViewDelegate {

    /**
     * Each assignment calls renderForm, so every state change below produces exactly one render.
     */
    private var vm = LoginViewModel()
        set(value) {
            field = value
            view.renderForm(value)
        }

    /**
     * Starting to load clears any earlier error. Hiding loading keeps the error, and presentError
     * also stops loading.
     */
    override fun presentLoading()                           { vm = vm.copy(isLoading = true, errorMessage = null) }
    override fun hideLoading(callback: (() -> Unit)?)       { vm = vm.copy(isLoading = false); callback?.invoke() }
    override fun presentError(message: String)              { vm = vm.copy(isLoading = false, errorMessage = message) }
    override fun didAppear()                                { }
    override fun willDisappear()                            { }

    override fun didSubmit(form: LoginViewModel)    { listener?.login(form.email.trim(), form.password) }
    override fun didTapBack()                       { listener?.back() }
}
