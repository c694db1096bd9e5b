/*
 * Marks the add-event view as a controllable view for the router.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.ViewControllable

interface AddCalendarEventViewControllable : ViewControllable
