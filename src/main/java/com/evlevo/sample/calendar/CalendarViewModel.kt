/*
 * Immutable state for the calendar screen, passed to renderCalendar; with every default,
 * CalendarViewModel() is an empty, idle screen.
 */
package com.evlevo.sample.calendar

data class CalendarViewModel(
    val events: List<CalendarEventRow> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorMessage: String? = null,
    val jarvisLine: String = "",
)
