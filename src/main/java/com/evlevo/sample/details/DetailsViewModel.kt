/*
 * Immutable render state that starts from empty strings and not loading.
 */
package com.evlevo.sample.details

data class DetailsViewModel(
    val id: String = "",
    val title: String = "",
    val selectedTabKey: String = "",
    val isLoading: Boolean = false,
)
