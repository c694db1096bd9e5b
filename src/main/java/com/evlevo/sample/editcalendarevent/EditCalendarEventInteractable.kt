package com.evlevo.sample.editcalendarevent

import com.evlevo.Interactable

/** The router-facing side of the edit-calendar-event interactor. */
interface EditCalendarEventInteractable : Interactable {
    /**
     * Null until the router's init block assigns it during construction.
     */
    var router: EditCalendarEventRouting?
}
