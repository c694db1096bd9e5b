/*
 * Presenter's side of the card: set the event delegate, render snapshots.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.ViewControllable

interface FamilyInviteViewable : ViewControllable {
    var delegate: FamilyInviteViewDelegate?
    fun renderFamilyInvite(viewModel: FamilyInviteViewModel)
}
