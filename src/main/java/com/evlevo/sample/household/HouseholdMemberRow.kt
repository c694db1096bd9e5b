/*
 * Display data for one household member, including owner and self flags.
 */
package com.evlevo.sample.household

data class HouseholdMemberRow(
    val userId: String,
    val name: String,
    val roleLabel: String,
    val isOwner: Boolean,
    val isYou: Boolean,
)
