// Stands in for the device's location hardware and its permission prompt: the authorization the
// app asks for is granted at once, and the fixes are those a person types at the console host.
package com.evlevo.stubs

import com.evlevo.sample.services.LocationAuthStatus
import com.evlevo.sample.services.LocationController
import com.evlevo.sample.services.LocationUpdatesListener

/** [LocationController] whose fixes come through [deliverFix]. */
class ConsoleLocationController : LocationController {
    private var listener: LocationUpdatesListener? = null
    private var status = LocationAuthStatus.NOT_DETERMINED
    private var updating = false

    /**
     * A new listener hears the current authorization at once, as a device reports it on
     * registration.
     */
    override fun setListener(listener: LocationUpdatesListener?) {
        this.listener = listener
        listener?.onAuthStatus(status)
    }

    /** "When in use" is what the app asks for, and it is granted. */
    override fun requestAuthorization() {
        status = LocationAuthStatus.WHEN_IN_USE
        listener?.onAuthStatus(status)
    }

    override fun startUpdating() { updating = true }
    override fun stopUpdating() { updating = false }
    override fun stopMonitoring() { updating = false }

    /**
     * Delivers one fix at speed 0, stamped now. Returns false, delivering nothing, unless updates
     * were started with authorization granted.
     */
    fun deliverFix(latitude: Double, longitude: Double): Boolean {
        val receiver = listener?.takeIf { updating && status == LocationAuthStatus.WHEN_IN_USE } ?: return false
        receiver.onDeviceLocation(latitude, longitude, 0.0, System.currentTimeMillis())
        return true
    }
}
