/*
 * Assembles the join flow from the dependency's view factory and family service, and returns a
 * router holding the interactor and view.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.Builder

class JoinFamilyBuilder(dependency: JoinFamilyDependency) :
    Builder<JoinFamilyDependency>(dependency),
    JoinFamilyBuildable {

    override fun build(listener: JoinFamilyListener): JoinFamilyRouting {
        val component = JoinFamilyComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = JoinFamilyPresenter(view)
        val interactor = JoinFamilyInteractor(
            presenter = presenter,
            familyService = component.familyService
        )
        // Events pass from view to presenter to interactor to parent, and a `?.` call with an
        // unset link skips the event.
        interactor.listener = listener
        presenter.listener = interactor
        view.delegate = presenter
        return JoinFamilyRouter(interactor = interactor, view = view)
    }
}
