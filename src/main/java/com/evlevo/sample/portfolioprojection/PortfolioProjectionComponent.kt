/*
 * Takes the view factory from the dependency so the builder can create the view.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.Component

class PortfolioProjectionComponent(
    dependency: PortfolioProjectionDependency,
) : Component<PortfolioProjectionDependency>(dependency) {

    val viewFactory: PortfolioProjectionViewFactory = dependency.portfolioProjectionViewFactory
}
