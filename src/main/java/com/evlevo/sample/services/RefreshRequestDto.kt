/*
 * Serializable body with one field, the refresh token string.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshRequestDto(val refreshToken: String)
