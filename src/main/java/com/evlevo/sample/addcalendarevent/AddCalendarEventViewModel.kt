package com.evlevo.sample.addcalendarevent

/**
 * Defaults mirror an unset state: year 0 means no date, the time is 09:00, and there is no error.
 */
data class AddCalendarEventViewModel(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val hour: Int = 9,
    val minute: Int = 0,
    val allDay: Boolean = false,
    val dateLabel: String = "",
    val timeLabel: String = "",
    val errorMessage: String? = null,
)
