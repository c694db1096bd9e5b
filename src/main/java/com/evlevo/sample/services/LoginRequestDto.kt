/*
 * A kotlinx-serializable pair of email and password strings, both non-null.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestDto(val email: String, val password: String)
