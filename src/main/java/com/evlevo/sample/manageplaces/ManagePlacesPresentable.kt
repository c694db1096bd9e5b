package com.evlevo.sample.manageplaces

import com.evlevo.sample.services.Place

/**
 * These are outputs from the interactor. presentLoading is called before any list arrives.
 */
interface ManagePlacesPresentable {
    fun presentLoading()
    fun present(places: List<Place>)
    fun presentBeginAddPlace()
    fun presentPlaceLimitPrompt()
    /** Shows why a place change failed; null clears it. */
    fun presentError(message: String?)
}
