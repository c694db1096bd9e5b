/*
 * Turns the interactor's form state into view models for the view and sends view actions back to
 * the interactor. Every present call builds a fresh model but carries over the delete-prompt flag
 * and error message. The prompt and error calls change only their own field of the last model.
 */
package com.evlevo.sample.editcalendarevent

import com.evlevo.Presenter
import com.evlevo.sample.util.hhmm
import com.evlevo.sample.util.isoDate
import com.evlevo.sample.util.prettyDateFull
import com.evlevo.sample.util.prettyTime

class EditCalendarEventPresenter(view: EditCalendarEventViewable)
    : Presenter<EditCalendarEventViewable, EditCalendarEventPresentableListener>(view),
    EditCalendarEventPresentable, EditCalendarEventViewDelegate {

    /**
     * Last rendered model; keeps the delete prompt's state and the error between present calls.
     */
    private var current = EditCalendarEventViewModel()

    override fun present(title: String, notes: String, year: Int, month: Int, day: Int, hour: Int, minute: Int, allDay: Boolean) {
        // A year of 0 or below gets an empty date label, and an all-day event gets the fixed time
        // label "All day".
        current = EditCalendarEventViewModel(
            title = title, notes = notes,
            year = year, month = month, day = day, hour = hour, minute = minute, allDay = allDay,
            dateLabel = if (year > 0) prettyDateFull(isoDate(year, month, day)) else "",
            timeLabel = if (allDay) "All day" else prettyTime(hhmm(hour, minute)),
            showDeleteConfirmation = current.showDeleteConfirmation,
            errorMessage = current.errorMessage,
        )
        // Once set, the error message is carried into every later model, since present copies it
        // over and presentError only replaces it.
        view.renderEditCalendarEvent(current)
    }

    override fun presentDeleteConfirmation(visible: Boolean) {
        current = current.copy(showDeleteConfirmation = visible)
        view.renderEditCalendarEvent(current)
    }

    override fun presentError(message: String) {
        current = current.copy(errorMessage = message)
        view.renderEditCalendarEvent(current)
    }

    override fun setDate(year: Int, month: Int, day: Int) { listener?.setDate(year, month, day) }
    override fun setTime(hour: Int, minute: Int) { listener?.setTime(hour, minute) }
    override fun setAllDay(allDay: Boolean) { listener?.setAllDay(allDay) }
    /**
     * The view's current title and notes go straight to save.
     */
    override fun didTapSave(title: String, notes: String) { listener?.save(title, notes) }
    override fun didTapDelete() { listener?.openDeleteConfirmation() }
    override fun didConfirmDelete() { listener?.deleteEvent() }
    override fun didCancelDelete() { listener?.cancelDeleteConfirmation() }
    override fun didTapCancel() { listener?.cancel() }
}
