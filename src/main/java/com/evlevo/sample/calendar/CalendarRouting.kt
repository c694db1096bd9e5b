/*
 * Navigation operations the interactor invokes, plus the view controller exposed to parents.
 */
package com.evlevo.sample.calendar

import com.evlevo.ViewableRouting

interface CalendarRouting : ViewableRouting {
    val viewControllable: CalendarViewControllable
    fun routeToAddEvent()
    fun routeToEditEvent(eventId: String)
    fun routeAwayFromAddEvent()
    fun routeAwayFromEditEvent()
}
