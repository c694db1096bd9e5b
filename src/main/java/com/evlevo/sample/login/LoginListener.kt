/*
 * Callbacks the login unit uses to report a completed session or a close request.
 */
package com.evlevo.sample.login

import com.evlevo.sample.services.Session

interface LoginListener {
    fun didCompleteLogin(interactor: LoginInteractable, session: Session)
    fun didRequestClose(interactor: LoginInteractable)
}
