package com.evlevo.sample.editcalendarevent

import com.evlevo.Dependency
import com.evlevo.sample.services.CalendarServiceInterface

/** Dependencies the edit-calendar-event module requires from its parent. */
interface EditCalendarEventDependency : Dependency {
    val editCalendarEventViewFactory: EditCalendarEventViewFactory
    /**
     * Used by the interactor to load, update and delete the event.
     */
    val calendarService: CalendarServiceInterface
}
