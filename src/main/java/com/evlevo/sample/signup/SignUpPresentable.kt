/*
 * Presenter calls available to the interactor, adding error display to the base ones.
 */
package com.evlevo.sample.signup

import com.evlevo.sample.support.BasePresentable

interface SignUpPresentable : BasePresentable { fun presentError(message: String) }
