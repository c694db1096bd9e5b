package com.evlevo.sample.services

/** Domain view of a calendar event. */
public data class CalendarEvent(
    public val id: String,
    public val title: String,
    public val date: String,
    public val time: String,
    public val notes: String,
)
