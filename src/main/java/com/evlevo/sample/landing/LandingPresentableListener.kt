/*
 * Intents the presenter forwards to the interactor to open or close screens.
 */
package com.evlevo.sample.landing

interface LandingPresentableListener {
    fun openSignUp()
    fun openLogin()
    fun closeLogin()
    fun closeSignUp()
}
