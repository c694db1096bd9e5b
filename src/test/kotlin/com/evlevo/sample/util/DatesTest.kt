/*
 * Pins the text formats of the date helpers, and checks that parsing gives back the formatted
 * parts or null.
 */
package com.evlevo.sample.util

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class DatesTest {

    @Test
    fun `formats dates and times for the screens`() {
        assertEquals("2026-08-17", isoDate(2026, 8, 17))
        assertEquals("09:30", hhmm(9, 30))
        assertEquals("Monday, 17 August 2026", prettyDateFull("2026-08-17"))
        assertEquals("Mon 17 Aug", prettyDateShort("2026-08-17"))
        assertEquals("9:30 AM", prettyTime("09:30"))
        assertEquals("1:05 PM", prettyTime("13:05"))
        // today() and todayIso() must describe the same day in their two forms.
        val (y, m, d) = today()
        assertEquals(todayIso(), isoDate(y, m, d))
    }

    @Test
    fun `parses what it formats and gives null on bad input`() {
        assertEquals(Triple(2026, 8, 17), parseIsoDate("2026-08-17"))
        assertEquals(9 to 30, parseHhmm("09:30"))
        assertNull(parseIsoDate("2026-13-01"))
        assertNull(parseIsoDate(""))
        assertNull(parseHhmm("25:00"))
        assertNull(parseHhmm("noon"))
        // Text that prettyTime can't parse comes back unchanged instead of null.
        assertEquals("soon", prettyTime("soon"))
    }
}
