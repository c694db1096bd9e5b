/*
 * Wires one add-event unit together: the view comes from the dependency's factory, the presenter
 * wraps that view, and the interactor takes the presenter and the calendar service.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.Builder

class AddCalendarEventBuilder(dependency: AddCalendarEventDependency) :
    Builder<AddCalendarEventDependency>(dependency), AddCalendarEventBuildable {

    override fun build(listener: AddCalendarEventListener): AddCalendarEventRouting {
        val component = AddCalendarEventComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = AddCalendarEventPresenter(view)
        val interactor = AddCalendarEventInteractor(presenter, component.calendarService).apply {
            this.listener = listener
        }
        // The back links are set after construction because each object must exist before the
        // other can point to it. Without them, the presenter's forwarders would find no listener
        // and user actions would be dropped.
        presenter.listener = interactor
        view.delegate = presenter
        // The router's init sets the interactor's router, so this is where the interactor learns
        // its router.
        return AddCalendarEventRouter(interactor, view)
    }
}
