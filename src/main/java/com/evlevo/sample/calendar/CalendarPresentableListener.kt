/*
 * User intents the presenter relays from view callbacks to the interactor.
 */
package com.evlevo.sample.calendar

interface CalendarPresentableListener {
    fun addEvent()
    fun editEvent(id: String)
    fun deleteEvent(id: String)
    fun refresh()
    fun retry()
}
