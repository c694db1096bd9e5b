package com.evlevo.sample.addcalendarevent

/**
 * Receives the full state each time; there are no partial updates.
 */
interface AddCalendarEventPresentable {
    fun present(year: Int, month: Int, day: Int, hour: Int, minute: Int, allDay: Boolean)
}
