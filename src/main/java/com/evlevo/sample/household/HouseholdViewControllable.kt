/*
 * Lets the router embed the invite and join child views, each show paired with its hide.
 */
package com.evlevo.sample.household

import com.evlevo.ViewControllable
import com.evlevo.sample.familyinvite.FamilyInviteViewControllable
import com.evlevo.sample.joinfamily.JoinFamilyViewControllable

interface HouseholdViewControllable : ViewControllable {
    fun showInvite(child: FamilyInviteViewControllable)
    fun hideInvite()
    fun showJoin(child: JoinFamilyViewControllable)
    fun hideJoin()
}
