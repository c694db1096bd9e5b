package com.evlevo.sample.services

import kotlinx.serialization.Serializable

/** Update payload; every field is always sent. */
@Serializable
internal data class UpdateBodyDto(
    val name: String,
    val quantity: String,
    val checked: Boolean,
)
