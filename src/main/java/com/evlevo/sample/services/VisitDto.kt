/*
 * Carries one visit's tokens, optional user ID and app build details as serializable data.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

/**
 * Nullable fields may be null when serialized or deserialized.
 */
@Serializable
internal data class VisitDto(
    val visitToken: String,
    val visitorToken: String,
    val userId: String?,
    val platform: String,
    val appVersion: String?,
    val buildNumber: String?,
)
