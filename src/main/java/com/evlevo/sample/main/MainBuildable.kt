/*
 * Builds Main from a parent listener and returns its routing handle.
 */
package com.evlevo.sample.main

interface MainBuildable {
    fun build(listener: MainListener): MainRouting
}
