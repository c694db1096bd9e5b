/*
 * Routing handle that also exposes the invite card's view controllable.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.ViewableRouting

interface FamilyInviteRouting: ViewableRouting {
    val viewControllable: FamilyInviteViewControllable
}
