/*
 * Declares the calendar event view: it renders a given view model and reports user actions to its
 * delegate.
 */
package com.evlevo.sample.editcalendarevent

import com.evlevo.ViewControllable

interface EditCalendarEventViewable : ViewControllable {
    var delegate: EditCalendarEventViewDelegate?
    fun renderEditCalendarEvent(viewModel: EditCalendarEventViewModel)
}
