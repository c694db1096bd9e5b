/*
 * Exposes the auth service and view factory, taken directly from the login dependency.
 */
package com.evlevo.sample.login

import com.evlevo.Component
import com.evlevo.sample.services.AuthServiceInterface

class LoginComponent(dependency: LoginDependency) : Component<LoginDependency>(dependency) {
    val authService: AuthServiceInterface = dependency.authService
    val viewFactory: LoginViewFactory = dependency.loginViewFactory
}
