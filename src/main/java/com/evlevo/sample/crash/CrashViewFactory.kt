/*
 * Creates the crash view; the builder calls create once for each build.
 */
package com.evlevo.sample.crash

interface CrashViewFactory {
    fun create(): CrashView
}
