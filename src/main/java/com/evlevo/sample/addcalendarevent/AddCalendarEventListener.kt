/*
 * Notifies the parent when the add-event flow finishes, both after a successful save and on
 * cancel.
 */
package com.evlevo.sample.addcalendarevent

interface AddCalendarEventListener {
    fun didFinishAddEvent(interactor: AddCalendarEventInteractable)
}
