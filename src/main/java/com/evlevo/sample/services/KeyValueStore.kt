package com.evlevo.sample.services

/**
 * Minimal string key-value store backed by a platform's plain preferences. Used for non-secret
 * values such as the signed-in email and the analytics visitor token.
 */
interface KeyValueStore {
    fun put(key: String, value: String)
    /**
     * Returns null when nothing is stored under the key.
     */
    fun get(key: String): String?
    fun remove(key: String)
}
