package com.evlevo.sample.services

import io.ktor.client.HttpClient

/**
 * Client for the authenticated API, exposing its [HttpClient].
 */
interface AuthenticatedApiClient {
    /**
     * HTTP client that sends requests addressed with paths from url.
     */
    val http: HttpClient

    /**
     * Full URL for a path relative to the API base.
     */
    fun url(path: String): String
}
