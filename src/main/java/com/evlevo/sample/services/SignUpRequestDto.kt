/*
 * Holds a sign-up's name, email and password in kotlinx-serializable form.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class SignUpRequestDto(
    val name: String,
    val email: String,
    val password: String
)
