package com.evlevo

/**
 * What a parent router holds of a child.
 */
interface Routing {
    val interactable: Interactable
}

/**
 * A routing whose view the parent shows.
 */
interface ViewableRouting : Routing

/**
 * The routing at the top of the tree, started by the platform.
 */
interface LaunchRouting : Routing {
    fun launch()
}
