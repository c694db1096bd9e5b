package com.evlevo.sample.services

import kotlinx.coroutines.flow.Flow

/**
 * Service for authentication: login (email + password), signup and logout.
 *
 * Responsibilities:
 * - Call login endpoint after the user submits the form
 * - Call signup endpoint to create an account
 * - Call logout endpoint to end the session
 */
interface AuthServiceInterface {
    /**
     * Attempts to sign in. Returns the session (user + token) when successful.
     */
    fun login(
        email: String,
        password: String,
    ): Flow<Session>

    /**
     * Attempts to sign up. When successful, returns the session (user + token).
     */
    fun signup(
        email: String,
        password: String,
        name: String,
    ): Flow<Session>

    /**
     * Logs out the current user. Emits [Unit] once the call has been made.
     */
    fun logout(
        accessToken: String,
        refreshToken: String,
    ): Flow<Unit>

}
