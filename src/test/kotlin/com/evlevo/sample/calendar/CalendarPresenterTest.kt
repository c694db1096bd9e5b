/*
 * Checks that the calendar presenter turns events into rows for a capturing view. Each date
 * becomes a short weekday, day and month, and each time is shown on a 12-hour clock.
 */
package com.evlevo.sample.calendar

import com.evlevo.sample.services.CalendarEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CalendarPresenterTest {

    @Test
    fun `rows show a short date and a 12-hour time, or All day without one`() {
        var shown = CalendarViewModel()
        val presenter = CalendarPresenter(object : CalendarViewable {
            override var delegate: CalendarViewDelegate? = null
            override fun renderCalendar(viewModel: CalendarViewModel) { shown = viewModel }
        })
        presenter.present(
            listOf(
                CalendarEvent("e1", "Dentist", "2026-08-17", "13:05", "Bring card"),
                CalendarEvent("e2", "Holiday", "2026-08-18", " ", ""),
            ),
        )
        // A 13:05 time reads 1:05 PM. A blank time gives All day, and empty notes pass through
        // unchanged.
        assertEquals(
            listOf(
                CalendarEventRow("e1", "Dentist", "Mon 17 Aug", "1:05 PM", "Bring card"),
                CalendarEventRow("e2", "Holiday", "Tue 18 Aug", "All day", ""),
            ),
            shown.events,
        )
    }
}
