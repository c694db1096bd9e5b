/*
 * Attaches and detaches the login and sign-up children on demand. A nullable reference for each
 * child records whether it is attached. Routing to a child builds it with the landing interactor
 * as its listener, shows its view, then attaches it.
 */
package com.evlevo.sample.landing

import com.evlevo.ViewableRouter
import com.evlevo.sample.login.LoginBuildable
import com.evlevo.sample.login.LoginRouting
import com.evlevo.sample.signup.SignUpBuildable
import com.evlevo.sample.signup.SignUpRouting

class LandingRouter(
    interactor: LandingInteractable,
    view: LandingViewControllable,
    private val loginBuilder: LoginBuildable,
    private val signUpBuilder: SignUpBuildable,
) : ViewableRouter<LandingInteractable, LandingViewControllable>(interactor, view), LandingRouting {

    private var loginRouter: LoginRouting? = null
    private var signUpRouter: SignUpRouting? = null

    override val viewControllable: LandingViewControllable
        get() = viewController

    /**
     * Registers with the interactor so that its null-safe router calls take effect.
     */
    init {
        interactor.router = this
    }

    override fun routeToLogin() {
        // Repeated calls are ignored while login is attached, so no second child is built.
        if (loginRouter != null) return
        val router = loginBuilder.build(interactor)
        loginRouter = router
        viewController.showLogin(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromLogin() {
        // Does nothing when login is not attached, which lets the interactor call this
        // unconditionally.
        val router = loginRouter ?: return
        detachChild(router)
        loginRouter = null
        viewController.hideLogin()
    }

    override fun routeToSignUp() {
        if (signUpRouter != null) return
        val router = signUpBuilder.build(interactor)
        signUpRouter = router
        viewController.showSignUp(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromSignUp() {
        val router = signUpRouter ?: return
        detachChild(router)
        signUpRouter = null
        viewController.hideSignUp()
    }
}
