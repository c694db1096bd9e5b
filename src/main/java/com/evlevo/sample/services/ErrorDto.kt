/*
 * Serializable error payload; an absent error field decodes as null.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorDto(val error: String? = null)
