/*
 * User actions the screen forwards to the interactor, including retry after errors.
 */
package com.evlevo.sample.household

interface HouseholdPresentableListener {
    fun back()
    fun invite()
    fun join()
    fun rename(name: String)
    fun removeMember(userId: String)
    fun leave()
    fun retry()
}
