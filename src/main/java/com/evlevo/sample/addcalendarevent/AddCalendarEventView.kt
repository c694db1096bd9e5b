/*
 * Combines the render side and the controllable side, so one object serves both the presenter and
 * the router.
 */
package com.evlevo.sample.addcalendarevent

interface AddCalendarEventView: AddCalendarEventViewable, AddCalendarEventViewControllable
