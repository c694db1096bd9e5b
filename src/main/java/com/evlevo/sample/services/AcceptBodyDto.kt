package com.evlevo.sample.services

import kotlinx.serialization.Serializable

/**
 * Internal, so only code in this module can build it.
 */
@Serializable
internal data class AcceptBodyDto(val code: String)
