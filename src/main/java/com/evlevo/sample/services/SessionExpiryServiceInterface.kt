package com.evlevo.sample.services

import kotlinx.coroutines.flow.Flow

/**
 * Emits once each time the session is reported as expired.
 */
interface SessionExpiryServiceInterface {
    val sessionExpiredEvents: Flow<Unit>
    /**
     * This is a plain function, not suspending, so callers outside coroutines can report expiry.
     */
    fun reportExpired()
}
