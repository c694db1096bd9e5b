/*
 * Router contract that exposes the crash screen's view controllable to whoever holds the router.
 */
package com.evlevo.sample.crash

import com.evlevo.ViewableRouting

interface CrashRouting : ViewableRouting {
    val viewControllable: CrashViewControllable
}
