package com.evlevo.sample.services

/**
 * Minimal string key-value store backed by a platform's secure storage. Used for
 * credentials such as access and refresh tokens.
 */
interface SecureStore {
    fun put(key: String, value: String)
    /**
     * Returns null when nothing is stored under the key.
     */
    fun get(key: String): String?
    fun remove(key: String)
}
