/*
 * Creates the household view and the factories for its invite and join child views.
 */
package com.evlevo.sample.household

import com.evlevo.sample.familyinvite.FamilyInviteViewFactory
import com.evlevo.sample.joinfamily.JoinFamilyViewFactory

interface HouseholdViewFactory {
    fun create(): HouseholdView
    fun familyInviteViewFactory(): FamilyInviteViewFactory
    fun joinFamilyViewFactory(): JoinFamilyViewFactory
}
