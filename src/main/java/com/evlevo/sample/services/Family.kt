/*
 * Describes a family and the caller's role in it; the getters below derive from these fields.
 */
package com.evlevo.sample.services

data class Family(
    val id: String,
    val name: String,
    val myRole: String,
    val members: List<FamilyMember>,
    val isPremium: Boolean = false,
) {
    /**
     * Case-sensitive exact match on the role string.
     */
    val isOwner get() = myRole == "owner"
    val memberCount get() = members.size
}
