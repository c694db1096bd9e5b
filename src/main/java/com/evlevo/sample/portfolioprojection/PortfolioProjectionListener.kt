/*
 * Parent callback, told when the user leaves this screen.
 */
package com.evlevo.sample.portfolioprojection

interface PortfolioProjectionListener {
    fun didCancelPortfolioProjection(interactor: PortfolioProjectionInteractable)
}
