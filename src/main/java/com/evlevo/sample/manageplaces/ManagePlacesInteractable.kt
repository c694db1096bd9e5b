package com.evlevo.sample.manageplaces

import com.evlevo.Interactable

/**
 * Contract from [ManagePlacesRouter] to [ManagePlacesInteractor].
 */
interface ManagePlacesInteractable : Interactable {

    /**
     * The router.
     */
    var router: ManagePlacesRouting?

}
