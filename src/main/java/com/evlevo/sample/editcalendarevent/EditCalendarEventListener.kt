package com.evlevo.sample.editcalendarevent

/** What the edit-calendar-event module reports to its listener. */
interface EditCalendarEventListener {
    /**
     * Sent after a successful save or delete, and on cancel.
     */
    fun didFinishEditEvent(interactor: EditCalendarEventInteractable)
}
