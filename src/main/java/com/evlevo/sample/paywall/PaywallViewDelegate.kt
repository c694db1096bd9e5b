/*
 * Callbacks from the view. PaywallPresenter forwards the plan and purchase actions to its
 * listener.
 */
package com.evlevo.sample.paywall

interface PaywallViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun selectPlan(id: String)
    fun subscribe()
    fun restore()
    fun cancel()
}
