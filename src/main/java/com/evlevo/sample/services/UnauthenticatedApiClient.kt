package com.evlevo.sample.services

import io.ktor.client.HttpClient

/**
 * A plain HttpClient for requests that don't need authentication.
 */
interface UnauthenticatedApiClient {
    val http: HttpClient

    /**
     * Turns an endpoint path into the full URL to request through http.
     */
    fun url(path: String): String
}
