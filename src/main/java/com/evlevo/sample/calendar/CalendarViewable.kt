/*
 * Calendar view contract: user actions go out through delegate, and each CalendarViewModel passed
 * in is drawn.
 */
package com.evlevo.sample.calendar

import com.evlevo.ViewControllable

interface CalendarViewable : ViewControllable {
    var delegate: CalendarViewDelegate?

    fun renderCalendar(viewModel: CalendarViewModel)
}
