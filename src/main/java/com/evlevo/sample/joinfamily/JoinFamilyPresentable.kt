/*
 * The interactor's calls to show the form, the loading state or an error.
 */
package com.evlevo.sample.joinfamily

interface JoinFamilyPresentable {
    fun present()
    fun presentLoading()
    fun presentError(message: String)
}
