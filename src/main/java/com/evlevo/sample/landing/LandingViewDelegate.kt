/*
 * Events the view sends the presenter, plus lifecycle hooks.
 */
package com.evlevo.sample.landing

import com.evlevo.sample.support.ViewLifecycle

interface LandingViewDelegate : ViewLifecycle {
    fun openSignUp()
    fun openLogin()
    fun didCloseLogin()
    fun didCloseSignUp()
}
