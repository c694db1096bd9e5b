package com.evlevo.sample.services

/**
 * Holds the current authenticated session. A persisted session can be
 * reloaded with [restoreSession].
 */
interface SessionManagerInterface {
    fun hasSession(): Boolean
    fun currentSession(): Session?
    fun setSession(session: Session)
    fun clearSession()
    /**
     * SessionManager overwrites the held session here, with null when storage lacks email or
     * access token.
     */
    fun restoreSession()

    /**
     * Replaces the access and refresh token pair of the held session.
     * No-op when no session is loaded.
     */
    fun updateTokens(accessToken: String, refreshToken: String)
}
