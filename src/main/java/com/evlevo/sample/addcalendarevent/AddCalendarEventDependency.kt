/*
 * Lists what a parent must supply to build the add-event unit: a view factory and a calendar
 * service.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.Dependency
import com.evlevo.sample.services.CalendarServiceInterface

interface AddCalendarEventDependency : Dependency {
    val addCalendarEventViewFactory: AddCalendarEventViewFactory
    val calendarService: CalendarServiceInterface
}
