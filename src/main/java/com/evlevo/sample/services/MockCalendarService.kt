/*
 * Keeps an in-memory list of calendar events, seeded with three entries, and serves reads and
 * edits against it. Reads return a sorted copy, while writes change the shared list directly, so
 * each call sees every earlier change.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.delay

class MockCalendarService : CalendarServiceInterface {
    private val store = mutableListOf(
        CalendarEvent("evt-1", "Soccer practice", "2026-08-17", "16:00", "Lily — bring cleats"),
        CalendarEvent("evt-2", "Family dinner", "2026-08-18", "19:00", "At Grandma's"),
        CalendarEvent("evt-3", "Dentist — Max", "2026-08-20", "09:30", ""),
    )
    /**
     * New ids start at evt-100, so they stay clear of the seeded evt-1 to evt-3.
     */
    private var counter = 100

    override suspend fun fetch(): List<CalendarEvent> {
        // Only fetch waits 350 ms; upcoming returns the same order with no delay.
        delay(350)
        // Dates and times are compared as strings, which orders correctly because they are
        // zero-padded, e.g. "09:30" before "16:00".
        return store.sortedWith(compareBy({ it.date }, { it.time }))
    }

    override suspend fun upcoming(): List<CalendarEvent> = store.sortedWith(compareBy({ it.date }, { it.time }))

    override suspend fun event(id: String): CalendarEvent? = store.firstOrNull { it.id == id }

    override suspend fun add(title: String, date: String, time: String, notes: String) {
        store.add(CalendarEvent("evt-${counter++}", title, date, time, notes))
    }

    override suspend fun update(id: String, title: String, date: String, time: String, notes: String) {
        val idx = store.indexOfFirst { it.id == id }
        // An unknown id leaves the store untouched, and the id itself is never changed.
        if (idx >= 0) store[idx] = store[idx].copy(title = title, date = date, time = time, notes = notes)
    }

    override suspend fun delete(id: String) {
        store.removeAll { it.id == id }
    }
}
