/*
 * Serializable wire record of one month's spent and income cents.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class TrendPointDto(
    val month: String,
    val spentCents: Int,
    val incomeCents: Int,
)
