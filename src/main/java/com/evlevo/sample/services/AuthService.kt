/*
 * Turns login, signup and logout inputs into JSON POST requests through an unauthenticated API
 * client, and turns the replies into a Session or a readable error. Each method returns a cold
 * flow, so a request is sent only when the flow is collected, and again on every new collection.
 * login and signup check the status code and throw IllegalStateException with a user-facing
 * message when it is not a success. Otherwise they read the body and emit one Session.
 */
package com.evlevo.sample.services

import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implementation of [AuthServiceInterface] using REST calls.
 */
class AuthService(
    private val api: UnauthenticatedApiClient,
) : AuthServiceInterface {

    override fun login(email: String, password: String): Flow<Session> = flow {
        val response = api.http.post(api.url("/auth/login")) {
            contentType(ContentType.Application.Json)
            // The email is trimmed but the password is sent exactly as typed, so spaces around the
            // password are kept.
            setBody(LoginRequestDto(email = email.trim(), password = password))
        }

        // Only 200 counts as success. For example, a 401 gives "Invalid email or password." and a
        // 500 gives "Sign in failed (500). Please try again."
        if (response.status != HttpStatusCode.OK) {
            throw IllegalStateException(
                when (response.status) {
                    HttpStatusCode.Unauthorized -> "Invalid email or password."
                    HttpStatusCode.UnprocessableEntity -> "Please enter a valid email and password."
                    else -> "Sign in failed (${response.status.value}). Please try again."
                },
            )
        }
        // The body is read only after the status check, so error replies are never parsed as
        // LoginResponseDto.
        val body = response.body<LoginResponseDto>()

        emit(
            Session(
                email = body.user.email,
                accessToken = body.accessToken,
                refreshToken = body.refreshToken,
                userId = body.user.userId,
            ),
        )
    }

    override fun signup(email: String, password: String, name: String): Flow<Session> = flow {
        val response = api.http.post(api.url("/auth/signup")) {
            contentType(ContentType.Application.Json)
            setBody(SignUpRequestDto(name = name.trim(), email = email.trim(), password = password))
        }

        // Both 201 and 200 are accepted as success.
        if (response.status != HttpStatusCode.Created && response.status != HttpStatusCode.OK) {
            throw IllegalStateException(
                when (response.status) {
                    HttpStatusCode.Conflict -> "An account with that email already exists."
                    HttpStatusCode.UnprocessableEntity, HttpStatusCode.BadRequest -> "Enter a valid email and a password of at least 8 characters."
                    else -> "Sign up failed (${response.status.value}). Please try again."
                },
            )
        }
        val body = response.body<SignUpResponseDto>()

        emit(
            Session(
                email = body.email,
                accessToken = body.accessToken,
                refreshToken = body.refreshToken,
                userId = body.userId,
            ),
        )
    }

    override fun logout(accessToken: String, refreshToken: String): Flow<Unit> = flow {
        // No response processing, just call the api endpoint for logout.
        api.http.post(api.url("/auth/logout")) {
            // The access token goes in the Bearer header and the refresh token goes in the body.
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            setBody(LogoutRequestDto(refreshToken = refreshToken))
        }
        // Unit is emitted whatever the response status, because the status is never checked.
        emit(Unit)
    }
}
