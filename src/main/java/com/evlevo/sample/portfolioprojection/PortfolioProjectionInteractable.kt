/*
 * The interactor as the router sees it; the router assigns itself through this property.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.Interactable

interface PortfolioProjectionInteractable : Interactable {
    var router: PortfolioProjectionRouting?
}
