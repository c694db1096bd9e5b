/*
 * Assembles the calendar unit: the component supplies the view, service and child builders, and
 * the builder links view, presenter and interactor into one chain before returning a router that
 * holds them.
 */
package com.evlevo.sample.calendar

import com.evlevo.Builder

class CalendarBuilder(dependency: CalendarDependency) :
    Builder<CalendarDependency>(dependency),
    CalendarBuildable {

    /**
     * Each call makes a new component, so every build gets its own service and view.
     */
    override fun build(listener: CalendarListener): CalendarRouting {
        val component = CalendarComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = CalendarPresenter(view = view)
        val interactor = CalendarInteractor(
            presenter = presenter,
            calendarService = component.calendarService,
        )
        // Wiring runs upward: the view reports to the presenter, the presenter to the interactor,
        // and the interactor to the caller's listener.
        interactor.listener = listener
        presenter.listener = interactor
        view.delegate = presenter

        // The router receives the child builders so it can build the add and edit event flows.
        return CalendarRouter(
            interactor = interactor,
            view = view,
            addBuilder = component.addBuilder,
            editBuilder = component.editBuilder,
        )
    }
}
