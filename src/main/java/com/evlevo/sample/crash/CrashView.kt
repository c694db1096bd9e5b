/*
 * The single type a view factory returns, combining the renderable view with the controllable used
 * by routing.
 */
package com.evlevo.sample.crash

interface CrashView : CrashViewable, CrashViewControllable
