/*
 * Pairs an access token with a refresh token for kotlinx serialization.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenPairDto(val accessToken: String, val refreshToken: String)
