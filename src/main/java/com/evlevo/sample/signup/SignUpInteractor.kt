/*
 * Runs sign-up by showing loading and calling the auth service, then either hands the session and
 * invite code to the listener or shows an error message.
 */
package com.evlevo.sample.signup

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.AuthServiceInterface
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SignUpInteractor(
    presenter: SignUpPresentable,
    private val authService: AuthServiceInterface,
) : PresentableInteractor<SignUpPresentable, SignUpListener>(presenter),
    SignUpInteractable,
    SignUpPresentableListener {

    override var router: SignUpRouting? = null

    override fun signup(name: String, email: String, password: String, inviteCode: String) {
        presenter.presentLoading()
        authService
            .signup(email, password, name)
            .onEach { session ->
                presenter.hideLoading()
                // The invite code never reaches the auth service; it only goes to the listener
                // here.
                listener?.didCompleteSignUp(this, session, inviteCode)
            }
            .catch { error ->
                presenter.hideLoading()
                // This also catches a throw from the listener call above, because catch sits
                // downstream of onEach.
                presenter.presentError(error.message ?: "Sign up failed. Please try again.")
            }
            .launchIn(activeScope)
    }

    override fun back() {
        listener?.didRequestClose(this)
    }
}
