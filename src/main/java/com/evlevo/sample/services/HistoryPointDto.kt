/*
 * Serializable coordinate sample; speed is nullable and an absent timestamp becomes empty.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class HistoryPointDto(
  val latitude: Double,
  val longitude: Double,
  val speedMps: Double? = null,
  val recordedAt: String = "",
)
