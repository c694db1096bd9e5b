package com.evlevo.sample.services

import io.ktor.client.HttpClient

/**
 * Ktor-backed [UnauthenticatedApiClient]: the shared HTTP client wired to the backend
 * origin [baseUrl].
 */
class KtorUnauthenticatedApiClient(
    override val http: HttpClient,
    private val baseUrl: String,
) : UnauthenticatedApiClient {
    /**
     * Plain concatenation: the path must supply its own leading slash.
     */
    override fun url(path: String): String = baseUrl + path
}
