/*
 * Creates the screen's view; the builder calls create once per build.
 */
package com.evlevo.sample.portfolioprojection

interface PortfolioProjectionViewFactory {
    fun create(): PortfolioProjectionView
}
