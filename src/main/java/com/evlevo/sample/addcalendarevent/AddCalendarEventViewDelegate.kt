/*
 * User actions the view sends to the presenter, which forwards them to the interactor. The save
 * tap carries the entered title and notes.
 */
package com.evlevo.sample.addcalendarevent

interface AddCalendarEventViewDelegate {
    fun setDate(year: Int, month: Int, day: Int)
    fun setTime(hour: Int, minute: Int)
    fun setAllDay(allDay: Boolean)
    fun didTapSave(title: String, notes: String)
    fun didTapCancel()
}
