/*
 * Presenter-facing view that takes a delegate for events and renders a model.
 */
package com.evlevo.sample.signup

import com.evlevo.ViewControllable

interface SignUpViewable : ViewControllable {
    var delegate: SignUpViewDelegate?
    fun renderSignUp(viewModel: SignUpViewModel)
}
