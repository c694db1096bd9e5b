package com.evlevo.sample.services

import kotlinx.serialization.Serializable

/**
 * Fields missing from the payload decode as empty strings for time and notes.
 */
@Serializable
private data class CalendarEventDto(
    val id: String,
    val title: String,
    val date: String,
    val time: String = "",
    val notes: String = "",
)

private fun CalendarEventDto.toDomain() = CalendarEvent(
    id    = id, title = title, date = date, time = time, notes = notes
)
