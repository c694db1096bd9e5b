/*
 * Exposes the auth service and sign-up view factory, both taken directly from the dependency, for
 * the builder to use.
 */
package com.evlevo.sample.signup

import com.evlevo.Component
import com.evlevo.sample.services.AuthServiceInterface

class SignUpComponent(dependency: SignUpDependency) : Component<SignUpDependency>(dependency) {
    val authService: AuthServiceInterface = dependency.authService
    val viewFactory: SignUpViewFactory = dependency.signUpViewFactory
}
