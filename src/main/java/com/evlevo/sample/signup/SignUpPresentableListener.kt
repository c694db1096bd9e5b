/*
 * User actions that the presenter forwards to the interactor: submitting the form and going back.
 */
package com.evlevo.sample.signup

interface SignUpPresentableListener {
    fun signup(name: String, email: String, password: String, inviteCode: String)
    fun back()
}
