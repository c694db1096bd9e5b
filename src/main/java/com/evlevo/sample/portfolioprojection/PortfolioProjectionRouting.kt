package com.evlevo.sample.portfolioprojection

import com.evlevo.ViewableRouting

/**
 * Exposes the view typed as this screen's controllable.
 */
interface PortfolioProjectionRouting : ViewableRouting {

    /** Convenience for typed access to the underlying view controller. */
    val viewControllable: PortfolioProjectionViewControllable
}
