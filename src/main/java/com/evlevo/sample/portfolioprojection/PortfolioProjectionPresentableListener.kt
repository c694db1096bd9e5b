/*
 * Requests the presenter forwards from user actions to the interactor.
 */
package com.evlevo.sample.portfolioprojection

interface PortfolioProjectionPresentableListener {
    fun close()
    fun calculate(inputs: ProjectionInputs)
    fun clear()
}
