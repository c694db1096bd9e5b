/*
 * Interactor contract for the crash screen; CrashRouter assigns itself to router during
 * construction.
 */
package com.evlevo.sample.crash

import com.evlevo.Interactable

interface CrashInteractable : Interactable {
    var router: CrashRouting?
}
