/*
 * Holds the landing logic. It shows the screen on activation, turns user intents and child close
 * requests into router calls, and forwards completed authentication to the parent listener. Router
 * calls are null-safe, so they do nothing until the router registers itself.
 */
package com.evlevo.sample.landing

import com.evlevo.PresentableInteractor
import com.evlevo.sample.login.LoginInteractable
import com.evlevo.sample.login.LoginListener
import com.evlevo.sample.services.Session
import com.evlevo.sample.signup.SignUpInteractable
import com.evlevo.sample.signup.SignUpListener

class LandingInteractor(
    presenter: LandingPresentable,
) : PresentableInteractor<LandingPresentable, LandingListener>(presenter),
    LandingInteractable,
    LandingPresentableListener,
    LoginListener,
    SignUpListener {

    override var router: LandingRouting? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        presenter.present()
    }

    /**
     * Detaches login before attaching sign-up, so the two screens are not shown together.
     */
    override fun openSignUp() {
        router?.routeAwayFromLogin()
        router?.routeToSignUp()
    }

    override fun openLogin() {
        router?.routeAwayFromSignUp()
        router?.routeToLogin()
    }

    override fun closeLogin() {
        router?.routeAwayFromLogin()
    }

    override fun closeSignUp() {
        router?.routeAwayFromSignUp()
    }

    /**
     * Login has no invite code to forward, unlike sign-up below, which passes its own.
     */
    override fun didCompleteLogin(interactor: LoginInteractable, session: Session) {
        listener?.didAuthenticate(session, inviteCode = "")
    }

    override fun didCompleteSignUp(interactor: SignUpInteractable, session: Session, inviteCode: String) {
        listener?.didAuthenticate(session, inviteCode = inviteCode)
    }

    override fun didRequestClose(interactor: LoginInteractable) {
        router?.routeAwayFromLogin()
    }

    override fun didRequestClose(interactor: SignUpInteractable) {
        router?.routeAwayFromSignUp()
    }
}
