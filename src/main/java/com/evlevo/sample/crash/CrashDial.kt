/*
 * A contact entry pairing a display label with the phone number to dial.
 */
package com.evlevo.sample.crash

data class CrashDial(val label: String, val number: String)
