/*
 * Events the card sends its presenter: lifecycle, close and retry.
 */
package com.evlevo.sample.familyinvite

interface FamilyInviteViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didTapClose()
    fun didTapRetry()
}
