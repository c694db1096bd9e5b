package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
private data class FamilyMemberDto(
    val userId: String,
    val name: String,
    val role: String,
    val isYou: Boolean,
)

private fun FamilyMemberDto.toDomain(): FamilyMember = FamilyMember(
  userId = userId, name = name, role = role, isYou = isYou
)

/**
 * A missing entitlement maps isPremium to false, so absent entitlement data reads as not premium.
 */
private fun FamilyDto.toDomain(): Family = Family(
  id = id,
  name = name,
  myRole = myRole,
  members = members.map { it.toDomain() },
  isPremium = entitlement?.isPremium ?: false,
)
