/*
 * Runs login through the auth service and reports the resulting session, or a close request, to
 * the listener.
 */
package com.evlevo.sample.login

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.AuthServiceInterface
import com.evlevo.sample.services.Session
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginInteractor(
    presenter: LoginPresentable,
    private val authService: AuthServiceInterface,
) : PresentableInteractor<LoginPresentable, LoginListener>(presenter), LoginInteractable, LoginPresentableListener {

    override var router: LoginRouting? = null

    /**
     * Shows loading, then collects the auth flow in activeScope. Each emitted session hides
     * loading and goes to the listener. An exception, including one thrown inside onEach, hides
     * loading and shows its message, or a fallback text when the message is null.
     */
    override fun login(email: String, password: String) {
        presenter.presentLoading()
        authService.login(email, password)
            .onEach { session ->
                presenter.hideLoading()
                listener?.didCompleteLogin(this, session)
            }
            .catch { error ->
                presenter.hideLoading()
                presenter.presentError(error.message ?: "Login failed. Please try again.")
            }
            .launchIn(activeScope)
    }

    override fun back() {
        listener?.didRequestClose(this)
    }
}
