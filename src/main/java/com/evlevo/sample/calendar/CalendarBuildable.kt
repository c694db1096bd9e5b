/*
 * Builds a calendar unit for a given listener and returns its router.
 */
package com.evlevo.sample.calendar

interface CalendarBuildable {
    fun build(listener: CalendarListener): CalendarRouting
}
