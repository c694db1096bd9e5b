/*
 * View events the login presenter handles: lifecycle, form submission and back.
 */
package com.evlevo.sample.login

import com.evlevo.sample.support.ViewLifecycle

interface LoginViewDelegate : ViewLifecycle {
    fun didSubmit(form: LoginViewModel)
    fun didTapBack()
}
