/*
 * Serializable batch of events sent under one visit token, with platform and optional user and app
 * build details.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
data class EventsDto(
    val visitToken: String,
    val userId: String?,
    val platform: String,
    val appVersion: String?,
    val buildNumber: String?,
    val events: List<EventDto>
    )
