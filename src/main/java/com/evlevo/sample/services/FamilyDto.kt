package com.evlevo.sample.services

import kotlinx.serialization.Serializable

/**
 * Internal to this module; a payload without entitlement still decodes, as null.
 */
@Serializable
internal data class FamilyDto(
    val id: String,
    val name: String,
    val myRole: String,
    val members: List<FamilyMemberDto>,
    val entitlement: EntitlementDto? = null,
)
