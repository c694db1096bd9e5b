package com.evlevo.sample.crash

/**
 * Called when the user ends the flow through imOk or imSafe.
 */
interface CrashListener {
    fun didResolveCrash(interactor: CrashInteractable)
}
