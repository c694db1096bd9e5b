/*
 * A serializable user record with an id and an email, nested in LoginResponseDto.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
data class LoginUserDto(val userId: String, val email: String)
