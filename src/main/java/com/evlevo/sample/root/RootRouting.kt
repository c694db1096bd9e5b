/*
 * Navigation operations the root interactor uses to swap between landing and main.
 */
package com.evlevo.sample.root

import com.evlevo.LaunchRouting
import com.evlevo.sample.main.MainActionableItem

interface RootRouting : LaunchRouting {
    fun routeToLanding()
    fun routeAwayFromLanding()
    fun routeToMain(): MainActionableItem
    fun routeAwayFromMain()
}
