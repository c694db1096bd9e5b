package com.evlevo.sample.manageplaces

/**
 * Contract for building [ManagePlacesRouting] instances for the *ManagePlaces* rib.
 */
interface ManagePlacesBuildable {

    /**
     * Builds a [ManagePlacesRouting].
     */
    fun build(listener: ManagePlacesListener): ManagePlacesRouting

}
