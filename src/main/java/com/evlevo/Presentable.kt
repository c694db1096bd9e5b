package com.evlevo

/**
 * Marker for the interactor's outbound surface to its presenter.
 */
interface Presentable
