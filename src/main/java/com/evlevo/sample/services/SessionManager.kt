/*
 * Keeps the current session in memory and mirrors it to storage, with email and userId in
 * KeyValueStore and both tokens in SecureStore. setSession writes every field, updateTokens
 * rewrites only the token pair, and clearSession deletes every key, the legacy one included.
 * Persisted data is only visible after restoreSession rebuilds the in-memory session.
 */
package com.evlevo.sample.services

/**
 * Default [SessionManagerInterface] implementation. Persists non-secret fields
 * (email, userId) via [KeyValueStore] and secret fields (accessToken,
 * refreshToken) via [SecureStore].
 *
 * Has a one-way migration path from the legacy single-token shape
 * (`KEY_LEGACY_TOKEN`).
 */
class SessionManager(
    private val store: KeyValueStore,
    private val secureStore: SecureStore,
) : SessionManagerInterface {

    /**
     * Starts null, so a new instance reports no session until setSession or restoreSession fills
     * it.
     */
    private var session: Session? = null

    override fun hasSession(): Boolean = session != null

    override fun currentSession(): Session? = session

    override fun setSession(session: Session) {
        this.session = session
        store.put(KEY_EMAIL, session.email)
        store.put(KEY_USER_ID, session.userId)
        secureStore.put(KEY_ACCESS_TOKEN, session.accessToken)
        secureStore.put(KEY_REFRESH_TOKEN, session.refreshToken)
    }

    /**
     * With no session held, nothing is written to storage either.
     */
    override fun updateTokens(accessToken: String, refreshToken: String) {
        val current = session ?: return
        session = current.copy(accessToken = accessToken, refreshToken = refreshToken)
        secureStore.put(KEY_ACCESS_TOKEN, accessToken)
        secureStore.put(KEY_REFRESH_TOKEN, refreshToken)
    }

    override fun clearSession() {
        session = null
        store.remove(KEY_EMAIL)
        store.remove(KEY_USER_ID)
        secureStore.remove(KEY_ACCESS_TOKEN)
        secureStore.remove(KEY_REFRESH_TOKEN)
        // The legacy key is removed from both stores, because readAccessToken may find it in
        // either.
        secureStore.remove(KEY_LEGACY_TOKEN)
        store.remove(KEY_LEGACY_TOKEN)
    }

    override fun restoreSession() {
        val email = store.get(KEY_EMAIL)
        val userId = store.get(KEY_USER_ID).orEmpty()
        val accessToken = readAccessToken()
        val refreshToken = secureStore.get(KEY_REFRESH_TOKEN).orEmpty()
        // Email and access token are required; a missing userId or refresh token becomes an empty
        // string.
        session = if (email != null && accessToken != null) {
            Session(
                email = email,
                accessToken = accessToken,
                refreshToken = refreshToken,
                userId = userId,
            )
        } else {
            null
        }
    }

    /**
     * Reads the access token. Migrates legacy single-token values to the
     * secure store on the fly.
     */
    private fun readAccessToken(): String? {
        secureStore.get(KEY_ACCESS_TOKEN)?.let { return it }
        // The secure-store copy of the legacy token wins over the plain-store copy. If neither
        // exists, restore yields no session.
        val legacy = secureStore.get(KEY_LEGACY_TOKEN) ?: store.get(KEY_LEGACY_TOKEN)
            ?: return null
        // The token is copied to the new key before both legacy entries are deleted, so later
        // reads take the first branch.
        secureStore.put(KEY_ACCESS_TOKEN, legacy)
        secureStore.remove(KEY_LEGACY_TOKEN)
        store.remove(KEY_LEGACY_TOKEN)
        return legacy
    }

    private companion object {
        const val KEY_EMAIL = "ribs.session.email"
        const val KEY_USER_ID = "ribs.session.userId"
        const val KEY_ACCESS_TOKEN = "ribs.session.accessToken"
        const val KEY_REFRESH_TOKEN = "ribs.session.refreshToken"
        // Legacy single-token key; migrated to KEY_ACCESS_TOKEN on read.
        const val KEY_LEGACY_TOKEN = "ribs.session.token"
    }
}
