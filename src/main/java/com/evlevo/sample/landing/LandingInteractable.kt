/*
 * Lets the router register itself, and lets the interactor receive login and sign-up events.
 */
package com.evlevo.sample.landing

import com.evlevo.Interactable
import com.evlevo.sample.login.LoginListener
import com.evlevo.sample.signup.SignUpListener

interface LandingInteractable : Interactable, LoginListener, SignUpListener {
    var router: LandingRouting?
}
