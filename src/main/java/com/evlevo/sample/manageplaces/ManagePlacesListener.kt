/*
 * Receives the screen's requests to close itself or to start an upgrade.
 */
package com.evlevo.sample.manageplaces

interface ManagePlacesListener {
    fun didRequestUpgrade(interactor: ManagePlacesInteractable)
    fun didRequestClose(interactor: ManagePlacesInteractable)
}
