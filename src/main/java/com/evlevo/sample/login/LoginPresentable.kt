/*
 * Presenter contract that adds error display to the base loading operations.
 */
package com.evlevo.sample.login

import com.evlevo.sample.support.BasePresentable

interface LoginPresentable : BasePresentable {
    fun presentError(message: String)
}
