package com.evlevo.sample.crash

import com.evlevo.ViewControllable

/** The crash pane's view surface. */
interface CrashViewable : ViewControllable {
    /**
     * Nullable, so the view can exist with no delegate until one is assigned.
     */
    var delegate: CrashViewDelegate?
    fun renderCrash(viewModel: CrashViewModel)
}
