/*
 * Serializable entitlement data; missing fields decode to isPremium false and premiumUntil null.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class EntitlementDto(
    val isPremium: Boolean = false,
    val premiumUntil: String? = null,
)
