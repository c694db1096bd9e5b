package com.evlevo.sample.portfolioprojection

/**
 * View contract for the Portfolio Projection screen, combining the viewable and
 * view-controllable interfaces. Instances are created by
 * [PortfolioProjectionViewFactory.create].
 */
interface PortfolioProjectionView : PortfolioProjectionViewable, PortfolioProjectionViewControllable
