/*
 * Lets the router attach itself to the interactor after construction.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.Interactable

interface FamilyInviteInteractable : Interactable {
    var router: FamilyInviteRouting?
}
