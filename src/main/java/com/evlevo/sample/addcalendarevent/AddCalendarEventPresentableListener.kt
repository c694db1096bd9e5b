/*
 * Form actions the presenter forwards to the interactor: date, time and all-day changes, plus save
 * and cancel.
 */
package com.evlevo.sample.addcalendarevent

interface AddCalendarEventPresentableListener {
    fun setDate(year: Int, month: Int, day: Int)
    fun setTime(hour: Int, minute: Int)
    fun setAllDay(allDay: Boolean)
    fun save(title: String, notes: String)
    fun cancel()
}
