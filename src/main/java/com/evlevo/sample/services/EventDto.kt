/*
 * Serializable record of one named event, with optional string properties and its time kept as
 * text.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
data class EventDto(
    val name: String,
    val properties: Map<String,String>?,
    val time: String)
