/*
 * Purchase lifecycle: IDLE before any attempt, PURCHASING while pending, then one outcome.
 */
package com.evlevo.sample.services

enum class PurchaseStatus {
    IDLE,
    PURCHASING,
    SUCCESS,
    CANCELLED,
    ERROR,
}
