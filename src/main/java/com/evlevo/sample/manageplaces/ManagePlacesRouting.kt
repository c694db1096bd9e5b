/*
 * Lets callers reach the screen's view through its routing, typed for this screen.
 */
package com.evlevo.sample.manageplaces

import com.evlevo.ViewableRouting

interface ManagePlacesRouting : ViewableRouting {
    val viewControllable: ManagePlacesViewControllable
}
