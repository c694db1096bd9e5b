/*
 * Raw view callbacks for the presenter, which ignores appear and disappear and forwards the rest.
 */
package com.evlevo.sample.calendar

interface CalendarViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didTapAddEvent()
    fun didTapEvent(id: String)
    fun didDeleteEvent(id: String)
    fun didPullToRefresh()
    fun didTapRetry()
}
