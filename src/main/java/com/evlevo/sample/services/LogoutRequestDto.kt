/*
 * Serializable body with one required refresh token; decoding input that lacks it fails.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class LogoutRequestDto(
    val refreshToken: String,
)
