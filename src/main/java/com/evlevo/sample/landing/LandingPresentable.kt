/*
 * Lets the interactor tell the presenter to render the landing screen.
 */
package com.evlevo.sample.landing

interface LandingPresentable {
    fun present()
}
