/*
 * Serializable sign-up result carrying the user id, email, and access and refresh tokens.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class SignUpResponseDto (
    val userId: String,
    val email: String,
    val accessToken: String,
    val refreshToken: String
)
