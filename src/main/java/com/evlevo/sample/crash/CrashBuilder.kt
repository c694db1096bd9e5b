/*
 * Assembles the crash screen. The view comes from the dependency's factory, then the presenter and
 * interactor are created and linked both ways, so taps flow from the view to the presenter, the
 * interactor and then the listener, while renders flow back the other way. The CrashRouter
 * constructor also registers itself on the interactor.
 */
package com.evlevo.sample.crash

import com.evlevo.Builder

class CrashBuilder(dependency: CrashDependency) :
    Builder<CrashDependency>(dependency), CrashBuildable {

    override fun build(listener: CrashListener): CrashRouting {
        val component = CrashComponent(dependency)
        val crashView = component.viewFactory.create()

        val presenter = CrashPresenter(crashView)
        val interactor = CrashInteractor(presenter).also {
            it.listener = listener
        }
        // Without these back-links, taps would be dropped, because the presenter forwards them
        // with listener?. calls, which do nothing while listener is null.
        presenter.listener = interactor
        crashView.delegate = presenter

        return CrashRouter(
            interactor = interactor,
            view = crashView,
        )
    }
}
