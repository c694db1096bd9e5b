/*
 * Produces the combined view type this screen is built with.
 */
package com.evlevo.sample.manageplaces

interface ManagePlacesViewFactory {
    fun create(): ManagePlacesView
}
