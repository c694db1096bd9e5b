/*
 * Holds serializable fields for creating a transaction; merchant and note default to null when
 * absent.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateTransactionDto(
    val amountCents: Int,
    val type: String,
    val category: String,
    val merchant: String? = null,
    val occurredOn: String,
    val note: String? = null,
)
