/*
 * Empty contract for calls to this screen's parent. It declares no methods.
 */
package com.evlevo.sample.calendar

interface CalendarListener
