/*
 * Creates the calendar view and supplies factories for the add-event and edit-event child views.
 */
package com.evlevo.sample.calendar

import com.evlevo.sample.addcalendarevent.AddCalendarEventViewFactory
import com.evlevo.sample.editcalendarevent.EditCalendarEventViewFactory

interface CalendarViewFactory {
    fun create(): CalendarView
    fun addCalendarEventViewFactory(): AddCalendarEventViewFactory
    fun editCalendarEventViewFactory(): EditCalendarEventViewFactory
}
