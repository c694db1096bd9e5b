/*
 * View operations the router uses to embed or remove the login and sign-up child views.
 */
package com.evlevo.sample.landing

import com.evlevo.ViewControllable
import com.evlevo.sample.login.LoginViewControllable
import com.evlevo.sample.signup.SignUpViewControllable

interface LandingViewControllable : ViewControllable {
    fun showLogin(child: LoginViewControllable)
    fun hideLogin()
    fun showSignUp(child: SignUpViewControllable)
    fun hideSignUp()
}
