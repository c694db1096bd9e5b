/*
 * Ties the interactor to the view and registers itself as the interactor's router when
 * constructed.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.ViewableRouter

class AddCalendarEventRouter(
    interactor: AddCalendarEventInteractable,
    view: AddCalendarEventViewControllable,
) : ViewableRouter<AddCalendarEventInteractable, AddCalendarEventViewControllable>(interactor, view),
    AddCalendarEventRouting {
    init { interactor.router = this }
    /**
     * Exposes the view held by the base class under the add-event view type.
     */
    override val viewControllable: AddCalendarEventViewControllable get() = viewController
}
