/*
 * Lets a parent build the join flow with a listener for its outcome.
 */
package com.evlevo.sample.joinfamily

interface JoinFamilyBuildable {
    fun build(listener: JoinFamilyListener): JoinFamilyRouting
}
