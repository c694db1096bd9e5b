/*
 * Binds the interactor and view; its init hands itself to the interactor, so the router is set as
 * soon as the builder constructs it.
 */
package com.evlevo.sample.editcalendarevent

import com.evlevo.ViewableRouter

class EditCalendarEventRouter(
    interactor: EditCalendarEventInteractable,
    view: EditCalendarEventViewControllable,
) : ViewableRouter<EditCalendarEventInteractable, EditCalendarEventViewControllable>(interactor, view),
    EditCalendarEventRouting {

    init {
        interactor.router = this
    }

    override val viewControllable: EditCalendarEventViewControllable
        get() = viewController
}
