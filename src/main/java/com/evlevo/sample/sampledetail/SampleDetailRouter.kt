/*
 * Binds the detail interactor to its view and registers itself as the interactor's router during
 * construction.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.ViewableRouter

class SampleDetailRouter(
    interactor: SampleDetailInteractable,
    view: SampleDetailViewControllable
) : ViewableRouter<SampleDetailInteractable, SampleDetailViewControllable>(
    interactor = interactor,
    viewController = view
), SampleDetailRouting {

    init {
        interactor.router = this
    }

    /**
     * Returns the stored view controller typed as the detail's own controllable.
     */
    override val viewControllable: SampleDetailViewControllable
        get() = viewController
}
