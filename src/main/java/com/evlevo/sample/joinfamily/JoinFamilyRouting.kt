/*
 * Exposes this flow's view controllable to whoever holds the router.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.ViewableRouting

interface JoinFamilyRouting : ViewableRouting {
    val viewControllable: JoinFamilyViewControllable
}
