/*
 * Lists the presenter's requests to the interactor: field edits that re-render the form, save, the
 * three delete-prompt steps, and cancel.
 */
package com.evlevo.sample.editcalendarevent

/** What the edit-calendar-event interactor handles from the presenter. */
interface EditCalendarEventPresentableListener {
    fun setDate(year: Int, month: Int, day: Int)
    fun setTime(hour: Int, minute: Int)
    fun setAllDay(allDay: Boolean)
    fun save(title: String, notes: String)
    fun openDeleteConfirmation()
    fun deleteEvent()
    fun cancelDeleteConfirmation()
    fun cancel()
}
