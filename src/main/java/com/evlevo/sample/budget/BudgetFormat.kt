/*
 * Text helpers for the budget screens that turn cents into dollar strings with thousands
 * separators and turn "year-month" keys into month names or into keys shifted by whole months.
 * Each month helper returns its input unchanged when the key does not parse.
 */
package com.evlevo.sample.budget

fun formatCents(cents: Int): String {
    val negative = cents < 0
    // Widened to Long so that taking the absolute value of Int.MIN_VALUE cannot overflow.
    val absolute = kotlin.math.abs(cents.toLong())
    val whole = absolute / 100
    val fraction = (absolute % 100).toString().padStart(2, '0')
    val formatted = groupThousands(whole.toString())
    val sign = if (negative) "-" else ""
    // The minus sign comes before the dollar sign, so -123456 gives "-$1,234.56".
    return "$sign$" + "$formatted." + fraction
}

private fun groupThousands(digits: String): String {
    val builder = StringBuilder()
    val length = digits.length

    for (index in 0 until length) {
        // A comma goes before each digit that starts a remaining group of three, so "1234567"
        // becomes "1,234,567".
        if (index > 0 && (length - index) % 3 == 0) builder.append(',')
        builder.append(digits[index])
    }

    return builder.toString()
}

fun monthLabel(month: String): String {
    val parsed = parseMonth(month) ?: return month
    val (year, zeroBasedMonth) = parsed
    return "${MONTH_NAMES[zeroBasedMonth]} $year"
}

fun shortMonthLabel(month: String): String {
    val parsed = parseMonth(month) ?: return month
    val (_, zeroBasedMonth) = parsed
    return MONTH_ABBREVIATIONS[zeroBasedMonth]
}

fun shiftMonth(month: String, delta: Int): String {
    val parsed = parseMonth(month) ?: return month
    val (year, zeroBasedMonth) = parsed
    // Counting months from year zero carries across years: "2024-01" with delta -1 gives 24287,
    // which is year 2023 and month index 11, so the result is "2023-12".
    val absoluteMonth = year * 12 + zeroBasedMonth + delta
    val shiftedYear = absoluteMonth / 12
    val shiftedMonth = absoluteMonth % 12
    return "$shiftedYear-" + (shiftedMonth + 1).toString().padStart(2, '0')
}

/**
 * Accepts exactly one dash and a month from 1 to 12, and returns the month zero-based so it
 * indexes the name lists.
 */
private fun parseMonth(month: String): Pair<Int, Int>? {
    val parts = month.split("-")
    if (parts.size != 2) return null

    val year = parts[0].toIntOrNull() ?: return null
    val monthNumber = parts[1].toIntOrNull() ?: return null
    if (monthNumber !in 1..12) return null

    return year to (monthNumber - 1)
}

private val MONTH_NAMES = listOf(
    "January",
    "February",
    "March",
    "April",
    "May",
    "June",
    "July",
    "August",
    "September",
    "October",
    "November",
    "December",
)

private val MONTH_ABBREVIATIONS = listOf(
    "Jan",
    "Feb",
    "Mar",
    "Apr",
    "May",
    "Jun",
    "Jul",
    "Aug",
    "Sep",
    "Oct",
    "Nov",
    "Dec",
)
