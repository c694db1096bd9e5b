/*
 * Runs a real client against the in-process backend stub with one-second access tokens. It checks
 * that the client refreshes and persists tokens on its own. It also checks that a revoked refresh
 * token ends the session with an expiry event and a user-facing error.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class SessionRefreshTest {

    private val backend = StubbedBackend(accessTtlSeconds = 1)

    @AfterEach fun tearDown() = backend.close()

    @Test
    fun `an expired access token is refreshed, and a revoked refresh token expires the session`() = runBlocking {
        val user = backend.User("ann@example.com")
        val signedUp = user.sessionManager.currentSession()!!

        // Every call succeeds while the one-second access token runs out and is replaced.
        withTimeout(5_000) {
            while (user.sessionManager.currentSession()!!.accessToken == signedUp.accessToken) {
                user.family.family()
                delay(100)
            }
        }
        val rotated = user.sessionManager.currentSession()!!
        assertNotEquals(signedUp.refreshToken, rotated.refreshToken)
        // Only the two tokens may differ from the signup session.
        assertEquals(signedUp.copy(accessToken = rotated.accessToken, refreshToken = rotated.refreshToken), rotated)
        // One store serves as both the plain and the secure store, so reloading it shows the
        // rotated tokens were saved.
        val reloaded = SessionManager(user.store, user.store).apply { restoreSession() }
        assertEquals(rotated, reloaded.currentSession())

        backend.auth.logout(rotated.accessToken, rotated.refreshToken).first()
        // Started undispatched so the collector is already waiting before the failing call below
        // can emit the event.
        val expired = async(start = CoroutineStart.UNDISPATCHED) { user.expiry.sessionExpiredEvents.first() }
        val failure = runCatching { user.family.family() }.exceptionOrNull()
        assertEquals("Your session expired. Please sign in again.", failure?.message)
        withTimeout(5_000) { expired.await() }
    }
}
