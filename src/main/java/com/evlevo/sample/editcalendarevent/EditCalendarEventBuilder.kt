/*
 * Assembles the module for one event: it creates the view, presenter and interactor, and links
 * them so view actions reach the presenter, then the interactor, then the listener. It returns a
 * router that holds the interactor and view.
 */
package com.evlevo.sample.editcalendarevent

import com.evlevo.Builder

class EditCalendarEventBuilder(dependency: EditCalendarEventDependency) :
    Builder<EditCalendarEventDependency>(dependency), EditCalendarEventBuildable {

    override fun build(listener: EditCalendarEventListener, eventId: String): EditCalendarEventRouting {
        val component = EditCalendarEventComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = EditCalendarEventPresenter(view)
        val interactor = EditCalendarEventInteractor(presenter, component.calendarService, eventId)
        interactor.listener = listener
        presenter.listener = interactor
        view.delegate = presenter
        // The router's init stores itself on the interactor as its router.
        return EditCalendarEventRouter(interactor, view)
    }
}
