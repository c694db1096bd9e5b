/*
 * Declares how a parent builds the invite RIB with its listener.
 */
package com.evlevo.sample.familyinvite

interface FamilyInviteBuildable {
    fun build(listener: FamilyInviteListener): FamilyInviteRouting
}
