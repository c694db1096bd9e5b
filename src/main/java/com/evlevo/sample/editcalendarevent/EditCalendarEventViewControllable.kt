package com.evlevo.sample.editcalendarevent

import com.evlevo.ViewControllable

/** The router-to-view surface. */
interface EditCalendarEventViewControllable : ViewControllable
