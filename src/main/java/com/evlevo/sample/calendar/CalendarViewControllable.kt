/*
 * Hosts the child screens' views. The router calls show before attaching a child and hide after
 * detaching it, with one slot per child type.
 */
package com.evlevo.sample.calendar

import com.evlevo.ViewControllable
import com.evlevo.sample.addcalendarevent.AddCalendarEventViewControllable
import com.evlevo.sample.editcalendarevent.EditCalendarEventViewControllable

interface CalendarViewControllable : ViewControllable {
    fun showAddEvent(child: AddCalendarEventViewControllable)
    fun hideAddEvent()
    fun showEditEvent(child: EditCalendarEventViewControllable)
    fun hideEditEvent()
}
