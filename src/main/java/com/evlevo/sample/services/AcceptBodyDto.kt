package com.evlevo.sample.services

import kotlinx.serialization.Serializable

/**
 * Private to this file, so only code in this file can build it.
 */
@Suppress("unused")
@Serializable
private data class AcceptBodyDto(val code: String)
