/*
 * One member of a family, with a role string and an isYou flag.
 */
package com.evlevo.sample.services

data class FamilyMember(
    val userId: String,
    val name: String,
    val role: String,
    val isYou: Boolean,
)
