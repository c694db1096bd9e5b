/*
 * Output the interactor sends to the presenter: an error message, a computed result, or a request
 * to clear the inputs.
 */
package com.evlevo.sample.portfolioprojection

import com.evlevo.sample.support.BasePresentable

interface PortfolioProjectionPresentable : BasePresentable {
    fun presentError(message: String)
    fun presentResult(result: ProjectionResult)
    fun presentClearInputs()
}
