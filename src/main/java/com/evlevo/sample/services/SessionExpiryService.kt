package com.evlevo.sample.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Default [SessionExpiryServiceInterface] implementation. Expiry is reported
 * via [reportExpired] and delivered to subscribers of [sessionExpiredEvents].
 *
 * `extraBufferCapacity = 4` lets [reportExpired] emit without suspending
 * while subscribers are still busy.
 */
class SessionExpiryService : SessionExpiryServiceInterface {

    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 4)

    override val sessionExpiredEvents: Flow<Unit> = _events.asSharedFlow()

    override fun reportExpired() {
        // tryEmit never suspends. With no subscribers the event is dropped, and once four events
        // are buffered further reports are dropped too.
        _events.tryEmit(Unit)
    }
}
