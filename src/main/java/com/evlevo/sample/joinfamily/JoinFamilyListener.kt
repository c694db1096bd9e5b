/*
 * Receives the join flow's outcome: joined, or cancelled by the user.
 */
package com.evlevo.sample.joinfamily

interface JoinFamilyListener {
    fun didJoinFamily(interactor: JoinFamilyInteractable)
    fun didCancelJoin(interactor: JoinFamilyInteractable)
}
