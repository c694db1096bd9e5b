package com.evlevo.sample.services

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.contentType

/**
 * Ktor-backed [AuthenticatedApiClient]. Requests to the backend carry `Authorization: Bearer
 * <access>`, and the bearer plugin refreshes an expired access token automatically.
 *
 * The refresh call is a plain request carrying the refresh token in the JSON body,
 * marked [markAsRefreshTokenRequest] so it never re-enters this interceptor (no recursion).
 */
class KtorAuthenticatedApiClient(
    baseClient: HttpClient,
    private val baseUrl: String,
    private val sessionManager: SessionManagerInterface,
    private val sessionExpiry: SessionExpiryServiceInterface,
) : AuthenticatedApiClient {

    override val http: HttpClient = baseClient.config {
        install(Auth) {
            bearer {
                loadTokens {
                    // Returning null when there is no session sends requests without an
                    // Authorization header.
                    sessionManager.currentSession()?.let {
                        BearerTokens(it.accessToken, it.refreshToken)
                    }
                }
                refreshTokens {
                    // Prefers the refresh token the plugin last used and falls back to the stored
                    // session; blank tokens count as absent.
                    val refresh = oldTokens?.refreshToken?.takeIf { it.isNotBlank() }
                        ?: sessionManager.currentSession()?.refreshToken?.takeIf { it.isNotBlank() }
                    val pair = refresh?.let { token ->
                        runCatching {
                            // Plain request (no Authorization) + Content-Type set directly on the
                            // request builder. `markAsRefreshTokenRequest()` prevents the bearer
                            // plugin from re-entering while we refresh, avoiding recursion.
                            val response = client.post("$baseUrl/auth/refresh") {
                                markAsRefreshTokenRequest()
                                contentType(ContentType.Application.Json)
                                setBody(RefreshRequestDto(refreshToken = token))
                            }
                            // Any status but 200, including other 2xx codes, yields null;
                            // runCatching also turns network and parsing failures into null.
                            if (response.status == HttpStatusCode.OK) response.body<TokenPairDto>() else null
                        }.getOrNull()
                    }
                    if (pair == null) {
                        // No refresh token, a non-200 response or an error: report the session as expired.
                        sessionExpiry.reportExpired()
                        // Returning null stops the plugin from retrying, so the caller gets the
                        // original 401.
                        return@refreshTokens null
                    }
                    // Stores the new pair before returning it, so a later loadTokens or the
                    // fallback reads the rotated refresh token.
                    sessionManager.updateTokens(pair.accessToken, pair.refreshToken)
                    BearerTokens(pair.accessToken, pair.refreshToken)
                }
                // Only attach the bearer token up front to requests aimed at our backend host.
                val backendHost = Url(baseUrl).host
                // Only the host is compared, not scheme or port, so any port on the backend host
                // gets the token up front.
                sendWithoutRequest { request -> request.url.host == backendHost }
            }
        }
    }

    /**
     * The path is appended as is: a base without a trailing slash needs a path starting with "/",
     * and a base with one gives a double slash.
     */
    override fun url(path: String): String = baseUrl + path
}
