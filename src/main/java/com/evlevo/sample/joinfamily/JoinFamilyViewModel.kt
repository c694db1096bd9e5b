/*
 * Render state: a loading flag and an optional error, both clear by default.
 */
package com.evlevo.sample.joinfamily

data class JoinFamilyViewModel(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
