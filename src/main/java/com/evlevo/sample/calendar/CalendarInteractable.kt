/*
 * Contract for the calendar interactor: it also listens to the add and edit event children and
 * keeps a mutable, nullable router reference.
 */
package com.evlevo.sample.calendar

import com.evlevo.Interactable
import com.evlevo.sample.addcalendarevent.AddCalendarEventListener
import com.evlevo.sample.editcalendarevent.EditCalendarEventListener

interface CalendarInteractable : Interactable, AddCalendarEventListener, EditCalendarEventListener {
    var router: CalendarRouting?
}
