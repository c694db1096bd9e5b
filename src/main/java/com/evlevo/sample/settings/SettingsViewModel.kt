/*
 * Immutable render state for settings; every field has a default, so a model can be built with no
 * arguments.
 */
package com.evlevo.sample.settings

data class SettingsViewModel(
    val email: String = "",
    val isDeleting: Boolean = false,
    val isPremium: Boolean = false
)
