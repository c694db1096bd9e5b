/*
 * What the presenter drives on the view: error, result and clear rendering, plus the delegate that
 * receives user events.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.ViewControllable

interface PortfolioProjectionViewable : ViewControllable {
    var delegate: PortfolioProjectionViewDelegate?

    fun renderError(message: String)
    fun renderResult(viewModel: ProjectionViewModel)
    fun renderClear()
}
