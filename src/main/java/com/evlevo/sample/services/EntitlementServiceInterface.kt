/*
 * Contract exposing premium status, purchase state and offered packages as StateFlows, with start,
 * purchase, restore and backend-premium actions.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.flow.StateFlow

interface EntitlementServiceInterface {
    val isPremium: StateFlow<Boolean>
    val purchaseState: StateFlow<PurchaseState>
    val offerings: StateFlow<List<PremiumPackage>>

    fun start()
    fun purchase(planId: String)
    fun restore()
    fun applyBackendPremium(isPremium: Boolean)
}
