/*
 * Builds a landing routing that reports outcomes to the given listener.
 */
package com.evlevo.sample.landing

interface LandingBuildable {
    fun build(listener: LandingListener): LandingRouting
}
