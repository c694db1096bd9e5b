/*
 * Keeps one immutable CalendarViewModel, replaces it with a modified copy on each interactor
 * update, and renders the whole model every time. View callbacks go the other way, to the
 * listener, while appear and disappear are ignored. Loading, refreshing and error flags share one
 * model, so the order of calls decides what the view shows.
 */
package com.evlevo.sample.calendar

import com.evlevo.Presenter
import com.evlevo.sample.services.CalendarEvent
import com.evlevo.sample.util.prettyDateShort
import com.evlevo.sample.util.prettyTime

class CalendarPresenter(view: CalendarViewable) :
    Presenter<CalendarViewable, CalendarPresentableListener>(view),
    CalendarPresentable, CalendarViewDelegate {

    private companion object {
        const val JARVIS_EMPTY_LINE =
            "A clear month ahead, sir. Shall I pencil in your first engagement?"
    }

    /**
     * Starts with the placeholder line set; the other fields keep the view model's defaults.
     */
    private var current: CalendarViewModel = CalendarViewModel(jarvisLine = JARVIS_EMPTY_LINE)

    override fun presentLoading() {
        current = current.copy(isLoading = true, errorMessage = null)
        view.renderCalendar(current)
    }

    override fun hideLoading() {
        current = current.copy(isLoading = false)
        view.renderCalendar(current)
    }

    override fun present(events: List<CalendarEvent>) {
        // Maps each service event to a display row. A blank time, such as "" or "  ", becomes "All
        // day"; any other time is formatted.
        val rows = events.map { e ->
            CalendarEventRow(
                id = e.id,
                title = e.title,
                dateLabel = prettyDateShort(e.date),
                timeLabel = if (e.time.isBlank()) "All day" else prettyTime(e.time),
                notes = e.notes,
            )
        }
        // Leaves isLoading untouched, which is why the interactor calls hideLoading before
        // present.
        current = current.copy(events = rows, errorMessage = null)
        view.renderCalendar(current)
    }

    override fun presentRefreshing(visible: Boolean) {
        current = current.copy(isRefreshing = visible)
        view.renderCalendar(current)
    }

    override fun presentError(message: String) {
        current = current.copy(isLoading = false, isRefreshing = false, errorMessage = message)
        view.renderCalendar(current)
    }

    // ---- view events ----
    override fun didAppear() {}
    override fun willDisappear() {}
    override fun didTapAddEvent() = listener?.addEvent() ?: Unit
    override fun didTapEvent(id: String) = listener?.editEvent(id) ?: Unit
    override fun didDeleteEvent(id: String) = listener?.deleteEvent(id) ?: Unit
    override fun didPullToRefresh() = listener?.refresh() ?: Unit
    override fun didTapRetry() = listener?.retry() ?: Unit
}
