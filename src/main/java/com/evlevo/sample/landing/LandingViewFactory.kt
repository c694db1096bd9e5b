/*
 * Creates the landing view and supplies the factories the component passes to login and sign-up.
 */
package com.evlevo.sample.landing

import com.evlevo.sample.login.LoginViewFactory
import com.evlevo.sample.signup.SignUpViewFactory

interface LandingViewFactory {
    fun create(): LandingView
    fun loginViewFactory(): LoginViewFactory
    fun signUpViewFactory(): SignUpViewFactory
}
