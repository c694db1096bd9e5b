package com.evlevo.sample.editcalendarevent

/** What the edit-calendar-event interactor asks its presenter to show. */
interface EditCalendarEventPresentable {
    fun present(title: String, notes: String, year: Int, month: Int, day: Int, hour: Int, minute: Int, allDay: Boolean)
    /**
     * Toggles the delete prompt without changing the other displayed fields.
     */
    fun presentDeleteConfirmation(visible: Boolean)
    /** Shows why loading, saving or deleting the event failed. */
    fun presentError(message: String)
}
