/*
 * Assembles the SampleDetail RIB: the component supplies the view factory, then the presenter,
 * interactor and router are created around that one view and linked to each other.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.Builder

class SampleDetailBuilder(dependency: SampleDetailDependency) :
    Builder<SampleDetailDependency>(dependency), SampleDetailBuildable {

    override fun build(listener: SampleDetailListener): SampleDetailRouting {
        val component = SampleDetailComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = SampleDetailPresenter(view)
        val interactor = SampleDetailInteractor(presenter).also {
            it.listener = listener
        }
        // Without these back-links, a Back tap stops at the presenter, because the presenter and
        // the interactor both call their listeners null-safely.
        presenter.listener = interactor
        view.delegate = presenter
        return SampleDetailRouter(interactor = interactor, view = view)
    }
}
