/*
 * Routing contract that exposes the login view as a view controllable.
 */
package com.evlevo.sample.login

import com.evlevo.ViewableRouting

interface LoginRouting : ViewableRouting {
    val viewControllable: LoginViewControllable
}
