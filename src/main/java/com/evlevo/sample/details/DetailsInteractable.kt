package com.evlevo.sample.details

import com.evlevo.Interactable

/** The details interactor surface, holding its router reference. */
interface DetailsInteractable : Interactable, DetailsActionableItem {
    /**
     * Null until a router is assigned; until then the interactor skips all routing.
     */
    var router: DetailsRouting?
}
