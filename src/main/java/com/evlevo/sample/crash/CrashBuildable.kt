/*
 * Builds the crash screen's router, wiring the given listener to receive the resolution callback.
 */
package com.evlevo.sample.crash

interface CrashBuildable {
    fun build(listener: CrashListener): CrashRouting
}
