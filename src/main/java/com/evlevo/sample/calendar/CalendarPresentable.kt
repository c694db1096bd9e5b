/*
 * Screen-state commands from the interactor. CalendarPresenter turns each one into a re-render of
 * its view model.
 */
package com.evlevo.sample.calendar

import com.evlevo.sample.services.CalendarEvent

interface CalendarPresentable {
    fun presentLoading()
    fun hideLoading()
    fun present(events: List<CalendarEvent>)
    fun presentRefreshing(visible: Boolean)
    fun presentError(message: String)
}
