/*
 * Carries the user's code submission and cancel from the presenter to the interactor.
 */
package com.evlevo.sample.joinfamily

interface JoinFamilyPresentableListener {
    fun submit(code: String)
    fun cancel()
}
