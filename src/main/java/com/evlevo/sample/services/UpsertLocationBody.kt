/*
 * Serializable location payload: latitude and longitude required, speed and timestamp default to
 * null.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class UpsertLocationBody(
    val latitude: Double,
    val longitude: Double,
    val speedMps: Double? = null,
    val timestampMs: Long? = null,
)
