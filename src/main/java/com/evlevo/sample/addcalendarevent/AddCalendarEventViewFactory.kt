/*
 * Creates the view. The builder asks for a new one on every build.
 */
package com.evlevo.sample.addcalendarevent

interface AddCalendarEventViewFactory {
    fun create(): AddCalendarEventView
}
