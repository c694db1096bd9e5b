/*
 * Exposes the view factory and calendar service taken from the dependency, so the builder reads
 * both from one place.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.Component
import com.evlevo.sample.services.CalendarServiceInterface

class AddCalendarEventComponent(dependency: AddCalendarEventDependency) :
    Component<AddCalendarEventDependency>(dependency) {

    val viewFactory: AddCalendarEventViewFactory = dependency.addCalendarEventViewFactory
    val calendarService: CalendarServiceInterface = dependency.calendarService
}
