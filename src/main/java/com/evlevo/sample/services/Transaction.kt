/*
 * One transaction, amount in integer cents; merchant and note may be null.
 */
package com.evlevo.sample.services

data class Transaction(
    val id: String,
    val amountCents: Int,
    val type: String,
    val category: String,
    val merchant: String?,
    val occurredOn: String,
    val note: String?,
)
