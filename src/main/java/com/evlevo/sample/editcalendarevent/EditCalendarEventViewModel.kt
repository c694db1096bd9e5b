package com.evlevo.sample.editcalendarevent

/**
 * Defaults describe an empty event: blank texts, date fields 0, time 9:00, not all-day, no
 * confirmation, no error.
 */
data class EditCalendarEventViewModel(
    val title: String = "",
    val notes: String = "",
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val hour: Int = 9,
    val minute: Int = 0,
    val allDay: Boolean = false,
    val dateLabel: String = "",
    val timeLabel: String = "",
    val showDeleteConfirmation: Boolean = false,
    val errorMessage: String? = null,
)
