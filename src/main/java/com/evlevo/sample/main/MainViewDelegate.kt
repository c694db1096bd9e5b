package com.evlevo.sample.main

import com.evlevo.sample.support.ViewLifecycle

/**
 * Listener contract for events from [MainViewable].
 */
interface MainViewDelegate : ViewLifecycle {

    /**
     * Called when triple shake is detected.
     */
    fun didTripleShake()

}
