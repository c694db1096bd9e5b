/*
 * Lists what a parent must supply to build sign-up: an authentication service and a view factory.
 */
package com.evlevo.sample.signup

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthServiceInterface

interface SignUpDependency : Dependency {
    val authService: AuthServiceInterface
    val signUpViewFactory: SignUpViewFactory
}
