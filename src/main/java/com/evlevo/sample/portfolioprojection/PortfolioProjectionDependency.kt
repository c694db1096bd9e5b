/*
 * What a parent must supply: the factory that creates this screen's view.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.Dependency

interface PortfolioProjectionDependency : Dependency {

    val portfolioProjectionViewFactory: PortfolioProjectionViewFactory
}
