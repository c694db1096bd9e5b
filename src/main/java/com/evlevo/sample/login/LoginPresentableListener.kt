/*
 * Actions the presenter forwards to its listener: submitting credentials and going back.
 */
package com.evlevo.sample.login

interface LoginPresentableListener {
    fun login(email: String, password: String)
    fun back()
}
