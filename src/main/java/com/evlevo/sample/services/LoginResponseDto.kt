/*
 * A serializable result that pairs a LoginUserDto with access and refresh token strings.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseDto(
    val user: LoginUserDto,
    val accessToken: String,
    val refreshToken: String
)
