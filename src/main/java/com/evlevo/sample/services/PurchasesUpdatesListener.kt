/*
 * Receives entitlement changes, available packages and purchase outcomes from a purchases
 * controller.
 */
package com.evlevo.sample.services

interface PurchasesUpdatesListener {
    fun onPremium(isPremium: Boolean)
    fun onOfferings(packages: List<PremiumPackage>)
    fun onPurchaseFinished(success: Boolean, cancelled: Boolean, message: String?)
}
