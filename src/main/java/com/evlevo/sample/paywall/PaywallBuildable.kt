package com.evlevo.sample.paywall

/**
 * The public interface of the Paywall module.
 */
interface PaywallBuildable {

    /** Builds the Paywall RIB and returns its router. */
    fun build(listener: PaywallListener): PaywallRouting
}
