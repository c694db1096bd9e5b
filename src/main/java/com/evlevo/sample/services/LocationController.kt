package com.evlevo.sample.services

/**
 * Platform-facing location capability.
 *
 * The caller sets a listener via [setListener], then calls [requestAuthorization] /
 * [startUpdating] / [stopMonitoring]; the implementation reports back through the
 * [LocationUpdatesListener].
 */
interface LocationController {
    /** The single receiver of device fixes and auth changes. Pass null to detach. */
    fun setListener(listener: LocationUpdatesListener?)

    /** Ask for "when in use" permission. */
    fun requestAuthorization()

    /** Start receiving device fixes. */
    fun startUpdating()

    /** Stop device-fix updates. */
    fun stopUpdating()

    /** Tear down and release all wiring. */
    fun stopMonitoring()
}
