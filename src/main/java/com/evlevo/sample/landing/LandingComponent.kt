/*
 * Acts as the dependency for the login and sign-up children, handing them the auth service and
 * view factories taken from the landing dependency.
 */
package com.evlevo.sample.landing

import com.evlevo.Component
import com.evlevo.sample.login.LoginBuildable
import com.evlevo.sample.login.LoginBuilder
import com.evlevo.sample.login.LoginDependency
import com.evlevo.sample.login.LoginViewFactory
import com.evlevo.sample.services.AuthServiceInterface
import com.evlevo.sample.signup.SignUpBuildable
import com.evlevo.sample.signup.SignUpBuilder
import com.evlevo.sample.signup.SignUpDependency
import com.evlevo.sample.signup.SignUpViewFactory

class LandingComponent(
    dependency: LandingDependency,
) : Component<LandingDependency>(dependency), LoginDependency, SignUpDependency {

    /**
     * Computed on each read by calling the landing view factory again.
     */
    override val loginViewFactory: LoginViewFactory
        get() = viewFactory.loginViewFactory()

    override val signUpViewFactory: SignUpViewFactory
        get() = viewFactory.signUpViewFactory()

    val viewFactory: LandingViewFactory = dependency.landingViewFactory

    override val authService: AuthServiceInterface = dependency.authService

    /**
     * Each read creates a new builder with this component as its dependency; the builder reads it
     * once when constructing the router.
     */
    val loginBuilder: LoginBuildable
        get() = LoginBuilder(this)

    val signUpBuilder: SignUpBuildable
        get() = SignUpBuilder(this)
}
