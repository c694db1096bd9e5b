/*
 * Declares the single entry point that assembles one event-editing module for an event id.
 */
package com.evlevo.sample.editcalendarevent

/** Builds the edit-calendar-event module. */
interface EditCalendarEventBuildable {
    fun build(listener: EditCalendarEventListener, eventId: String): EditCalendarEventRouting
}
