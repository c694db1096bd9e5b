/*
 * Joins the rendering and child-hosting view roles so that one object serves both.
 */
package com.evlevo.sample.calendar

interface CalendarView : CalendarViewable, CalendarViewControllable
