/*
 * Serializable position of one member; only userId, latitude and longitude are required, and any
 * missing other field decodes to its default.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class MemberLocationDto(
    val userId: String,
    val name: String = "",
    val initial: String = "?",
    val latitude: Double,
    val longitude: Double,
    val updatedAt: String = "",
    val isYou: Boolean = false,
)
