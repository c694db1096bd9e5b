/*
 * Checks that SessionManager writes a session to two stores and rebuilds it from them: email and
 * user id in the plain store, tokens in the secure one. JUnit gives every test a new instance, so
 * each test starts with two empty stores.
 */
package com.evlevo.sample.services

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class SessionManagerTest {

    private val plain = MemoryStore()
    private val secure = MemoryStore()

    /**
     * A new manager over the same stores, so the result shows only what was persisted, not what a
     * manager holds in memory.
     */
    private fun restored(): Session? = SessionManager(plain, secure).apply { restoreSession() }.currentSession()

    @Test
    fun `a stored session is restored only when email and access token are both there`() {
        val session = Session("ann@example.com", "access", "refresh", "u1")
        SessionManager(plain, secure).setSession(session)
        assertEquals(session, restored())

        plain.remove(EMAIL)
        assertNull(restored())

        plain.put(EMAIL, "ann@example.com")
        secure.remove(ACCESS)
        assertNull(restored())

        secure.put(ACCESS, "access")
        plain.remove(USER_ID)
        secure.remove(REFRESH)
        // Without the user id and refresh token the session still comes back, with empty strings
        // in their place.
        assertEquals(Session("ann@example.com", "access", "", ""), restored())
    }

    @Test
    fun `a legacy token is moved to the access token key from either store`() {
        plain.put(EMAIL, "ann@example.com")
        plain.put(LEGACY, "plain-legacy")
        assertEquals("plain-legacy", restored()?.accessToken)
        assertEquals("plain-legacy", secure.values[ACCESS])
        assertNull(plain.values[LEGACY])

        // With a legacy token in both stores, the secure one wins and both legacy keys go, leaving
        // the secure store with the access token alone.
        secure.remove(ACCESS)
        secure.put(LEGACY, "secure-legacy")
        plain.put(LEGACY, "plain-legacy")
        assertEquals("secure-legacy", restored()?.accessToken)
        assertEquals(mapOf(ACCESS to "secure-legacy"), secure.values)
        assertNull(plain.values[LEGACY])
    }

    @Test
    fun `clearing the session also clears legacy tokens, so nothing comes back`() {
        val manager = SessionManager(plain, secure)
        manager.setSession(Session("ann@example.com", "access", "refresh", "u1"))
        plain.put(LEGACY, "plain-legacy")
        secure.put(LEGACY, "secure-legacy")
        manager.clearSession()
        assertFalse(manager.hasSession())
        // Both stores end up empty, legacy keys included.
        assertEquals(emptyMap<String, String>(), plain.values + secure.values)
        assertNull(restored())
    }

    private companion object {
        const val EMAIL = "ribs.session.email"
        const val USER_ID = "ribs.session.userId"
        const val ACCESS = "ribs.session.accessToken"
        const val REFRESH = "ribs.session.refreshToken"
        const val LEGACY = "ribs.session.token"
    }
}
