/*
 * The user actions and lifecycle events the view reports to its presenter.
 */
package com.evlevo.sample.household

interface HouseholdViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didTapBack()
    fun didTapInvite()
    fun didTapJoin()
    fun didRename(name: String)
    fun didRemoveMember(userId: String)
    fun didTapLeave()
    fun didTapRetry()
}
