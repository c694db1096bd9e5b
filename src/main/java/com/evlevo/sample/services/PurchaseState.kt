/*
 * Status of a purchase attempt, IDLE by default, plus optional message.
 */
package com.evlevo.sample.services

data class PurchaseState(
    val status: PurchaseStatus = PurchaseStatus.IDLE,
    val message: String? = null,
)
