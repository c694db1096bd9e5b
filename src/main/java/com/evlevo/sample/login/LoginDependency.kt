/*
 * Declares the auth service and view factory the login unit needs from its parent.
 */
package com.evlevo.sample.login

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthServiceInterface

interface LoginDependency : Dependency {
    val authService: AuthServiceInterface
    val loginViewFactory: LoginViewFactory
}
