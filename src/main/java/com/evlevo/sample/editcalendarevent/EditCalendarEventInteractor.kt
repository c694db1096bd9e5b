/*
 * Keeps one event's editable date, time and all-day state, loads it from the calendar service when
 * it becomes active, and sends the whole state to the presenter after each change. Setters from
 * the presenter and coroutines on activeScope share these fields. Save only writes once loading
 * has succeeded. Save and delete report success to the listener, and any failure goes to
 * presentError instead.
 */
package com.evlevo.sample.editcalendarevent

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.CalendarServiceInterface
import com.evlevo.sample.util.hhmm
import com.evlevo.sample.util.isoDate
import com.evlevo.sample.util.parseHhmm
import com.evlevo.sample.util.parseIsoDate
import com.evlevo.sample.util.today
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class EditCalendarEventInteractor(
    presenter: EditCalendarEventPresentable,
    private val calendarService: CalendarServiceInterface,
    private val eventId: String,
) : PresentableInteractor<EditCalendarEventPresentable, EditCalendarEventListener>(presenter),
    EditCalendarEventInteractable, EditCalendarEventPresentableListener {

    override var router: EditCalendarEventRouting? = null

    /**
     * Filled from the loaded event and presented; save writes the title and notes passed in from
     * the view instead.
     */
    private var title = ""; private var notes = ""
    /**
     * Zero until init replaces them with today's date.
     */
    private var year = 0; private var month = 0; private var day = 0
    /**
     * These defaults are kept when the event has no parsable time; for example, turning all-day
     * off on an all-day event shows 9:00.
     */
    private var hour = 9; private var minute = 0; private var allDay = false
    /** Whether the event was loaded; until then saving would overwrite it with a blank form. */
    private var loaded = false

    init {
        val (y, m, d) = today(); year = y; month = m; day = d
    }

    override fun didBecomeActive() {
        super.didBecomeActive()
        activeScope.launch {
            // A failed load shows its message and leaves the form unfilled, with saving off. A
            // missing event (null) counts as no event: title and notes become empty, the date is
            // kept, and the event becomes all-day.
            val event = try {
                calendarService.event(eventId)
            } catch (cancelled: CancellationException) {
                // Rethrown so cancelling activeScope ends the coroutine rather than showing an
                // error.
                throw cancelled
            } catch (t: Throwable) {
                return@launch presenter.presentError(t.message ?: "Couldn't load the event.")
            }
            loaded = true
            title = event?.title ?: ""
            notes = event?.notes ?: ""
            val date = event?.date.orEmpty()
            // An empty or unparsable date also keeps the current date.
            parseIsoDate(date)?.let { (y, m, d) -> year = y; month = m; day = d }
            val time = event?.time.orEmpty()
            // A blank time means all-day; the hour and minute are left as they were.
            if (time.isBlank()) {
                allDay = true
            } else {
                allDay = false
                parseHhmm(time)?.let { (h, mi) -> hour = h; minute = mi }
            }
            present()
        }
    }

    private fun present() {
        presenter.present(title, notes, year, month, day, hour, minute, allDay)
    }

    override fun setDate(year: Int, month: Int, day: Int) { this.year = year; this.month = month; this.day = day; present() }
    override fun setTime(hour: Int, minute: Int) { this.hour = hour; this.minute = minute; present() }
    override fun setAllDay(allDay: Boolean) { this.allDay = allDay; present() }

    override fun save(title: String, notes: String) {
        // Saving does nothing unless the event was loaded and the year is positive.
        if (!loaded || year <= 0) return
        val date = isoDate(year, month, day)
        // All-day saves an empty time, the same value that loading reads back as all-day.
        val time = if (allDay) "" else hhmm(hour, minute)
        activeScope.launch {
            // If the update fails, the screen stays open and shows why.
            try {
                calendarService.update(eventId, title, date, time, notes)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (t: Throwable) {
                return@launch presenter.presentError(t.message ?: "Couldn't save the event.")
            }
            // Exceptions from the listener are caught and dropped here.
            runCatching { listener?.didFinishEditEvent(this@EditCalendarEventInteractor) }
        }
    }

    override fun openDeleteConfirmation() { presenter.presentDeleteConfirmation(true) }
    override fun cancelDeleteConfirmation() { presenter.presentDeleteConfirmation(false) }

    override fun deleteEvent() {
        activeScope.launch {
            try {
                calendarService.delete(eventId)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (t: Throwable) {
                // Hides the prompt first, so the error is shown over the form.
                presenter.presentDeleteConfirmation(false)
                return@launch presenter.presentError(t.message ?: "Couldn't delete the event.")
            }
            runCatching { listener?.didFinishEditEvent(this@EditCalendarEventInteractor) }
        }
    }

    /**
     * Leaves without saving or any service call.
     */
    override fun cancel() { listener?.didFinishEditEvent(this) }
}
