/*
 * View events the presenter handles: form submission, back tap, and lifecycle calls.
 */
package com.evlevo.sample.signup

import com.evlevo.sample.support.ViewLifecycle

interface SignUpViewDelegate : ViewLifecycle {
    fun didSubmitSignUp(form: SignUpViewModel)
    fun didTapBack()
}
