package com.evlevo.sample.addcalendarevent

/**
 * Receives the full form state each time; an error is shown on its own.
 */
interface AddCalendarEventPresentable {
    fun present(year: Int, month: Int, day: Int, hour: Int, minute: Int, allDay: Boolean)
    /** Shows why storing the event failed. */
    fun presentError(message: String)
}
