/*
 * Serializable body with a single name string field.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class RenameBodyDto(val name: String)
