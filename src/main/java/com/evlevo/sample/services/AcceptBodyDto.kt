package com.evlevo.sample.services

import kotlinx.serialization.Serializable

/**
 * Private to this file, so only code in this file can build it.
 */
@Suppress("unused")
@Serializable
internal data class AcceptBodyDto(val code: String)
