/*
 * Holds the form's date, time and all-day state, and pushes the whole state to the presenter after
 * every change. The presenter calls the setters, save and cancel. The interactor tells its
 * listener that the flow ended after a successful store or on cancel. Saving runs as a coroutine
 * launched in activeScope, and a failed store is shown through presentError.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.CalendarServiceInterface
import com.evlevo.sample.util.hhmm
import com.evlevo.sample.util.isoDate
import com.evlevo.sample.util.today
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class AddCalendarEventInteractor(
    presenter: AddCalendarEventPresentable,
    private val calendarService: CalendarServiceInterface,
) : PresentableInteractor<AddCalendarEventPresentable, AddCalendarEventListener>(presenter),
    AddCalendarEventInteractable, AddCalendarEventPresentableListener {

    override var router: AddCalendarEventRouting? = null

    /**
     * The date starts at today from init, and hour and minute start at 09:00, matching the view
     * model's defaults.
     */
    private var year: Int
    private var month: Int
    private var day: Int
    private var hour: Int = 9
    private var minute: Int = 0
    private var allDay: Boolean = false

    init { val (y, m, d) = today(); year = y; month = m; day = d }

    override fun didBecomeActive() {
        super.didBecomeActive()
        // Renders the initial state once the interactor is active, so the view shows today at
        // 09:00 before any input.
        present()
    }

    private fun present() {
        presenter.present(year, month, day, hour, minute, allDay)
    }

    override fun setDate(year: Int, month: Int, day: Int) { this.year = year; this.month = month; this.day = day; present() }
    override fun setTime(hour: Int, minute: Int) { this.hour = hour; this.minute = minute; present() }
    override fun setAllDay(allDay: Boolean) { this.allDay = allDay; present() }

    override fun save(title: String, notes: String) {
        // A year of zero or less means there is no usable date, so save does nothing. The view
        // model uses year 0 for the unset state.
        if (year <= 0) return
        val date = isoDate(year, month, day)
        // An all-day event is stored with an empty time string. Otherwise hhmm formats the current
        // hour and minute.
        val time = if (allDay) "" else hhmm(hour, minute)
        activeScope.launch {
            // The listener is only told once the event was stored; a failure is shown instead.
            runCatching {
                calendarService.add(title, date, time, notes)
                // Because this call sits inside runCatching, an exception thrown by the listener
                // is also shown as a save error.
                listener?.didFinishAddEvent(this@AddCalendarEventInteractor)
            }.onFailure { if (it !is CancellationException) presenter.presentError(it.message ?: "Couldn't save the event.") }
        }
    }

    /**
     * Cancel ends the flow at once without storing anything.
     */
    override fun cancel() { listener?.didFinishAddEvent(this) }
}
