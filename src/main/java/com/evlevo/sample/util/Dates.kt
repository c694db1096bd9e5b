package com.evlevo.sample.util

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** "2026-08-17" from year, month (1-12) and day. */
fun isoDate(year: Int, month: Int, day: Int): String = "%04d-%02d-%02d".format(year, month, day)

/** "09:30" from hour and minute. */
fun hhmm(hour: Int, minute: Int): String = "%02d:%02d".format(hour, minute)

/** Today's local date as (year, month, day). */
fun today(): Triple<Int, Int, Int> = LocalDate.now().let { Triple(it.year, it.monthValue, it.dayOfMonth) }

/** Today's local date as "YYYY-MM-DD". */
fun todayIso(): String = LocalDate.now().toString()

/** (year, month, day) of an ISO date, or null when it is not one. */
fun parseIsoDate(s: String): Triple<Int, Int, Int>? =
    runCatching { LocalDate.parse(s) }.getOrNull()?.let { Triple(it.year, it.monthValue, it.dayOfMonth) }

/** (hour, minute) of "HH:mm", or null when it is not a time. */
fun parseHhmm(s: String): Pair<Int, Int>? =
    runCatching { LocalTime.parse(s) }.getOrNull()?.let { it.hour to it.minute }

/** "Monday, 17 August 2026"; anything that is not an ISO date is returned as is. */
fun prettyDateFull(iso: String): String = formatDate(iso, "EEEE, d MMMM yyyy")

/** "Mon 17 Aug"; anything that is not an ISO date is returned as is. */
fun prettyDateShort(iso: String): String = formatDate(iso, "EEE d MMM")

/** "9:30 AM" from "09:30"; anything that is not a time is returned as is. */
fun prettyTime(hhmm: String): String =
    runCatching { LocalTime.parse(hhmm) }.getOrNull()
        ?.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)) ?: hhmm

private fun formatDate(iso: String, pattern: String): String =
    runCatching { LocalDate.parse(iso) }.getOrNull()
        ?.format(DateTimeFormatter.ofPattern(pattern, Locale.US)) ?: iso
