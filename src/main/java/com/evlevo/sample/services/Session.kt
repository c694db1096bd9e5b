package com.evlevo.sample.services

/**
 * Authenticated session. Holds the user's email and id together with the
 * access and refresh tokens.
 */
data class Session(
    val email: String,
    val accessToken: String,
    val refreshToken: String = "",
    val userId: String = "",
)
