/*
 * Lets the router register itself with the interactor, which the router does in its init.
 */
package com.evlevo.sample.addcalendarevent

import com.evlevo.Interactable

interface AddCalendarEventInteractable : Interactable {
    var router: AddCalendarEventRouting?
}
