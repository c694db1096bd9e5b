package com.evlevo.sample.root

/** View model for the root Sample RIB view. */
data class RootViewModel(
    val isLoading: Boolean = false
)
