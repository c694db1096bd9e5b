/*
 * Immutable screen state; the defaults describe an empty, idle household with no error.
 */
package com.evlevo.sample.household

data class HouseholdViewModel(
    val familyName: String = "",
    val members: List<HouseholdMemberRow> = emptyList(),
    val amOwner: Boolean = false,
    val canLeave: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
