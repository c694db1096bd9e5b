/*
 * Marker type for the crash view as the router handles it.
 */
package com.evlevo.sample.crash

import com.evlevo.ViewControllable

interface CrashViewControllable : ViewControllable
