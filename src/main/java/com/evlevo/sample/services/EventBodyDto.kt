/*
 * Serializable event payload whose four string fields are all required and non-null.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class EventBodyDto(
    val title: String,
    val date: String,
    val time: String,
    val notes: String,
)
