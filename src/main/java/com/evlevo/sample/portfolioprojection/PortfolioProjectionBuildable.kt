/*
 * Contract for building this screen: given a listener, it returns the screen's routing.
 */
package com.evlevo.sample.portfolioprojection

interface PortfolioProjectionBuildable {
    fun build(listener: PortfolioProjectionListener): PortfolioProjectionRouting
}
