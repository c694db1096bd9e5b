/*
 * Lets the parent reach this unit's view through its routing.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.ViewableRouting

interface AddCalendarEventRouting : ViewableRouting {
    val viewControllable: AddCalendarEventViewControllable
}
