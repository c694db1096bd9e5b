/*
 * Reads the view factory and calendar service from the parent-supplied dependency, so the builder
 * takes both from the component.
 */
package com.evlevo.sample.editcalendarevent

import com.evlevo.Component
import com.evlevo.sample.services.CalendarServiceInterface

/** Wires the edit-calendar-event module's dependencies. */
class EditCalendarEventComponent(dependency: EditCalendarEventDependency) :
    Component<EditCalendarEventDependency>(dependency) {

    val viewFactory: EditCalendarEventViewFactory = dependency.editCalendarEventViewFactory
    val calendarService: CalendarServiceInterface = dependency.calendarService
}
