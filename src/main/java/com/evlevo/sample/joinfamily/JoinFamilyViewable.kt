/*
 * Render target that takes view models, with a delegate receiving its events.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.ViewControllable

interface JoinFamilyViewable : ViewControllable {
    var delegate: JoinFamilyViewDelegate?
    fun renderJoinFamily(viewModel: JoinFamilyViewModel)
}
