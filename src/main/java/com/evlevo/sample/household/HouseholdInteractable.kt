/*
 * Interactor contract for Household, which also receives callbacks from its invite and join
 * children.
 */
package com.evlevo.sample.household

import com.evlevo.Interactable
import com.evlevo.sample.familyinvite.FamilyInviteListener
import com.evlevo.sample.joinfamily.JoinFamilyListener

interface HouseholdInteractable :
    Interactable,
    FamilyInviteListener,
    JoinFamilyListener {
    var router: HouseholdRouting?
}
