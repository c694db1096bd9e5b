/*
 * Builds the Household unit: the component supplies the view, service and child builders, then
 * presenter, interactor and router are created around them.
 */
package com.evlevo.sample.household

import com.evlevo.Builder

class HouseholdBuilder(dependency: HouseholdDependency) :
    Builder<HouseholdDependency>(dependency),
    HouseholdBuildable {

    override fun build(listener: HouseholdListener): HouseholdRouting {
        val component = HouseholdComponent(dependency)

        val viewController = component.viewFactory.create()

        val presenter = HouseholdPresenter(viewController)

        val interactor = HouseholdInteractor(presenter, component.familyService)
            .also { it.listener = listener }

        // These links are set after construction because each object needs the other; without
        // them, view events and results would reach nobody.
        presenter.listener = interactor
        viewController.delegate = presenter

        return HouseholdRouter(
            interactor = interactor,
            view = viewController,
            inviteBuilder = component.inviteBuilder,
            joinBuilder = component.joinBuilder,
        )
    }
}
