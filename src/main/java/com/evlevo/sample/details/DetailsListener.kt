package com.evlevo.sample.details

/**
 * The subtree's outbound surface — the parent hears about its completion.
 */
interface DetailsListener {
    /**
     * Called from the interactor's close(), which passes itself so the parent knows which child
     * finished.
     */
    fun didCompleteDetails(interactor: DetailsInteractable)
}
