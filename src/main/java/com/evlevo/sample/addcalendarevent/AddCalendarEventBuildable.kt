/*
 * Declares the entry point that builds the add-event unit for a given listener and returns its
 * routing.
 */
package com.evlevo.sample.addcalendarevent

interface AddCalendarEventBuildable {
    fun build(listener: AddCalendarEventListener): AddCalendarEventRouting
}
