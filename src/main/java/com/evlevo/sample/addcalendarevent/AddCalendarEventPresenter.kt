/*
 * Turns the interactor's raw form state into a view model with readable date and time labels,
 * remembers that model, and forwards view events to the interactor. An error is rendered by
 * copying the remembered model with a message, so the form keeps its last values.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.Presenter
import com.evlevo.sample.util.hhmm
import com.evlevo.sample.util.isoDate
import com.evlevo.sample.util.prettyDateFull
import com.evlevo.sample.util.prettyTime

class AddCalendarEventPresenter(view: AddCalendarEventViewable) :
    Presenter<AddCalendarEventViewable, AddCalendarEventPresentableListener>(view),
    AddCalendarEventPresentable, AddCalendarEventViewDelegate {

    /** Last rendered form, shown again with an error. */
    private var current = AddCalendarEventViewModel()

    override fun present(year: Int, month: Int, day: Int, hour: Int, minute: Int, allDay: Boolean) {
        // The model is stored in current before rendering, so presentError can reuse it. When
        // allDay is true, the time label becomes "All day" but the hour and minute stay in the
        // model. A year of zero or less gives an empty date label.
        view.renderAddCalendarEvent(
            AddCalendarEventViewModel(
                year, month, day, hour, minute, allDay,
                dateLabel = if (year > 0) prettyDateFull(isoDate(year, month, day)) else "",
                timeLabel = if (allDay) "All day" else prettyTime(hhmm(hour, minute)),
            ).also { current = it }
        )
    }

    override fun presentError(message: String) {
        // Each present call builds a fresh model without errorMessage, so the error disappears on
        // the next state change.
        current = current.copy(errorMessage = message)
        view.renderAddCalendarEvent(current)
    }

    /**
     * Each forwarder does nothing while no listener is set. The ?: Unit keeps the return type
     * Unit.
     */
    override fun setDate(year: Int, month: Int, day: Int) = listener?.setDate(year, month, day) ?: Unit
    override fun setTime(hour: Int, minute: Int) = listener?.setTime(hour, minute) ?: Unit
    override fun setAllDay(allDay: Boolean) = listener?.setAllDay(allDay) ?: Unit
    override fun didTapSave(title: String, notes: String) = listener?.save(title, notes) ?: Unit
    override fun didTapCancel() = listener?.cancel() ?: Unit
}
