/*
 * Lifecycle callbacks that the view sends to its delegate, the presenter.
 */
package com.evlevo.sample.locationmap

interface LocationMapViewDelegate {
    fun didAppear()
    fun willDisappear()
}
