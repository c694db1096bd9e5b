/*
 * What the presenter needs from the view: a delegate slot for user actions and a render call that
 * takes the full model.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.ViewControllable

interface AddCalendarEventViewable : ViewControllable {
    var delegate: AddCalendarEventViewDelegate?
    fun renderAddCalendarEvent(viewModel: AddCalendarEventViewModel)
}
