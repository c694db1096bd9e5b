package com.evlevo.sample.editcalendarevent

import com.evlevo.ViewableRouting

/** The outward face navigation uses to reach the edit-calendar-event router. */
interface EditCalendarEventRouting : ViewableRouting {
    /**
     * Returns the router's viewController, typed as this module's view surface.
     */
    val viewControllable: EditCalendarEventViewControllable
}
