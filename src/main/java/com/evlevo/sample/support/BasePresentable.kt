package com.evlevo.sample.support

import com.evlevo.Presentable

/**
 * Loading overlay shared by the presenters that wait on a request.
 */
interface BasePresentable : Presentable {
    fun presentLoading()
    fun hideLoading(callback: (() -> Unit)? = null)
}
