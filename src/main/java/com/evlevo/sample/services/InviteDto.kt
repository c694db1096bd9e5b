/*
 * Invite code and its expiry, both strings, serializable by kotlinx.serialization.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class InviteDto(
    val code: String,
    val expiresAt: String,
)
