package com.evlevo.sample.services

import kotlinx.coroutines.flow.SharedFlow

/**
 * Exposed as a read-only SharedFlow, so subscribers cannot emit through it; simulateCrash is the
 * exposed trigger.
 */
interface CrashDetectionServiceInterface {
    /** Stream of simulated crash events. */
    val crashEvents: SharedFlow<CrashEvent>

    /** Triggers a simulated crash. */
    fun simulateCrash()
}
