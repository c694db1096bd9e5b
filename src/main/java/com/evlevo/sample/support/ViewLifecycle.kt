package com.evlevo.sample.support

/**
 * Appearance callbacks every view delegate receives from the platform.
 */
interface ViewLifecycle {
    fun didAppear()
    fun willDisappear()
}
