/*
 * Declares a factory that creates a new calendar event editing view.
 */
package com.evlevo.sample.editcalendarevent

interface EditCalendarEventViewFactory {
    fun create(): EditCalendarEventView
}
