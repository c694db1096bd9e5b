package com.evlevo.sample.crash

/**
 * Interactor-to-view output; each call carries the full crash state.
 */
interface CrashPresentable {
    fun presentCrash(viewModel: CrashViewModel)
}
