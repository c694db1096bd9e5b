/*
 * Creates the root view and hands out the factories for its landing and main children.
 */
package com.evlevo.sample.root

import com.evlevo.sample.landing.LandingViewFactory
import com.evlevo.sample.main.MainViewFactory

interface RootViewFactory {
    fun create(): RootView
    fun landingViewFactory(): LandingViewFactory
    fun mainViewFactory(): MainViewFactory
}
