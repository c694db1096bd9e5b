/*
 * A display-ready calendar event whose date and time are already formatted as labels.
 */
package com.evlevo.sample.calendar

data class CalendarEventRow(
    val id: String,
    val title: String,
    val dateLabel: String,
    val timeLabel: String,
    val notes: String,
)
