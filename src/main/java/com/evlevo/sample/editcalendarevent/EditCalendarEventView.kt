package com.evlevo.sample.editcalendarevent

/** Composes the edit-calendar-event module's view surfaces. */
interface EditCalendarEventView : EditCalendarEventViewable, EditCalendarEventViewControllable
