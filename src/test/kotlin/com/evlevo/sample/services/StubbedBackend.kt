package com.evlevo.sample.services

import com.evlevo.stubs.BackendStub
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** In-memory [KeyValueStore] and [SecureStore]. */
class MemoryStore : KeyValueStore, SecureStore {
    val values = mutableMapOf<String, String>()
    override fun put(key: String, value: String) { values[key] = value }
    override fun get(key: String): String? = values[key]
    override fun remove(key: String) { values.remove(key) }
}

/** The message a failing flow ends with, or null when it emits. */
suspend fun Flow<*>.failure(): String? = runCatching { first() }.exceptionOrNull()?.message

/** [BackendStub] on a free port, wired to the client the way RootComponent wires it. */
class StubbedBackend(accessTtlSeconds: Long = 60) : AutoCloseable {
    private val server = BackendStub.start(port = 0, accessTtlSeconds = accessTtlSeconds)
    private val baseUrl = "http://127.0.0.1:${server.port}"
    private val http = buildHttpClient()
    val auth = AuthService(KtorUnauthenticatedApiClient(http, baseUrl))

    /** A signed-up user with its own session, expiry service and household client. */
    inner class User(email: String) {
        val store = MemoryStore()
        val sessionManager = SessionManager(store, store)
        val expiry = SessionExpiryService()
        val family = FamilyService(KtorAuthenticatedApiClient(http, baseUrl, sessionManager, expiry))

        init {
            sessionManager.setSession(runBlocking { auth.signup(email, "password1", email.substringBefore('@')).first() })
        }
    }

    override fun close() {
        http.close()
        server.stop()
    }
}
