/*
 * Emits simulated crash events on a shared flow, numbering them 1, 2, 3 and so on.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MockCrashDetectionService : CrashDetectionServiceInterface {
    private val _events = MutableSharedFlow<CrashEvent>(extraBufferCapacity = 4)
    override val crashEvents: SharedFlow<CrashEvent> = _events.asSharedFlow()

    private var counter = 0L

    override fun simulateCrash() {
        // With no replay, an event sent while nobody is collecting is lost.
        counter++
        _events.tryEmit(CrashEvent(counter))
    }
}
