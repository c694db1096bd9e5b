/*
 * Login view contract: renders form state and sends events to a delegate.
 */
package com.evlevo.sample.login

import com.evlevo.ViewControllable

interface LoginViewable : ViewControllable {
    var delegate: LoginViewDelegate?
    fun renderForm(viewModel: LoginViewModel)
}
