/*
 * Satisfies LocationController without keeping any state, and since the listener is dropped it
 * never receives an update.
 */
package com.evlevo.sample.services

/** Location controller that ignores every request. */
class NoopLocationController : LocationController {
    override fun setListener(listener: LocationUpdatesListener?) = Unit
    override fun requestAuthorization() = Unit
    override fun startUpdating() = Unit
    override fun stopUpdating() = Unit
    override fun stopMonitoring() = Unit
}
