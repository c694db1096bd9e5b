/*
 * Carries a new transaction's fields, with the amount held in integer cents.
 */
package com.evlevo.sample.services

data class NewTransaction(
    val amountCents: Int,
    val type: String,
    val category: String,
    val merchant: String?,
    val occurredOn: String,
    val note: String?,
)
