/*
 * Lists the user actions the view reports; the presenter implements it and maps each action to the
 * matching interactor request.
 */
package com.evlevo.sample.editcalendarevent

/** What the view forwards to its delegate. */
interface EditCalendarEventViewDelegate {
    fun setDate(year: Int, month: Int, day: Int)
    fun setTime(hour: Int, minute: Int)
    fun setAllDay(allDay: Boolean)
    fun didTapSave(title: String, notes: String)
    fun didTapDelete()
    fun didConfirmDelete()
    fun didCancelDelete()
    fun didTapCancel()
}
