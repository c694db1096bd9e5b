/*
 * Contract for calendar data: list all or upcoming events, look one up by id (null when absent),
 * and add, update or delete events.
 */
package com.evlevo.sample.services

interface CalendarServiceInterface {
    suspend fun fetch(): List<CalendarEvent>
    suspend fun upcoming(): List<CalendarEvent>
    suspend fun event(id: String): CalendarEvent?
    suspend fun add(title: String, date: String, time: String, notes: String)
    suspend fun update(id: String, title: String, date: String, time: String, notes: String)
    suspend fun delete(id: String)
}
