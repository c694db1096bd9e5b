/*
 * Serializable record pairing a name with a quantity held as a string.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateBodyDto(
    val name: String,
    val quantity: String,
)
