package com.evlevo.sample.navigation

import kotlinx.coroutines.Job

/**
 * Entry point that drives the app's main flow.
 */
interface AppNavigator {

    /** Starts the flow that opens the Root RIB and returns the job running it. */
    fun openRoot(): Job
}
