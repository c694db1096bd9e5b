/*
 * Callbacks to the parent for when sign-up finishes with a session or a close is requested.
 */
package com.evlevo.sample.signup

import com.evlevo.sample.services.Session

interface SignUpListener {
    fun didCompleteSignUp(interactor: SignUpInteractable, session: Session, inviteCode: String)
    fun didRequestClose(interactor: SignUpInteractable)
}
