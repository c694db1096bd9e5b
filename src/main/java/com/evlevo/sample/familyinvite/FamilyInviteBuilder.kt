/*
 * Assembles the invite RIB: the component supplies the view factory and family service, then
 * presenter, interactor and router are built around one view.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.Builder

/**
 * Builds the `FamilyInvite` RIB and wires up its view, presenter, interactor and router.
 */
class FamilyInviteBuilder(
    dependency: FamilyInviteDependency,
) : Builder<FamilyInviteDependency>(dependency), FamilyInviteBuildable {

    override fun build(listener: FamilyInviteListener): FamilyInviteRouting {
        val component = FamilyInviteComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = FamilyInvitePresenter(view)
        val interactor = FamilyInviteInteractor(presenter = presenter, familyService = component.familyService).also {
            it.listener = listener
        }
        // This wiring closes the event loop: view taps reach the presenter, which forwards them to
        // the interactor.
        presenter.listener = interactor
        view.delegate = presenter

        return FamilyInviteRouter(interactor, view)
    }
}
