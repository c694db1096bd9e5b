package com.evlevo.sample.services

import kotlinx.serialization.Serializable

// ---------- Wire DTOs ----------

@Serializable
internal data class TransactionDto(
    val id: String,
    val amountCents: Int,
    val type: String,
    val category: String,
    val merchant: String? = null,
    val occurredOn: String,
    val note: String? = null,
)
