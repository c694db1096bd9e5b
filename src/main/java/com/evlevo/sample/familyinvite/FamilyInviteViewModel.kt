package com.evlevo.sample.familyinvite

/**
 * The value-object snapshot the family invite card renders.
 */
data class FamilyInviteViewModel(
    val code: String = "",
    val link: String = "",
    val expiresLabel: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
