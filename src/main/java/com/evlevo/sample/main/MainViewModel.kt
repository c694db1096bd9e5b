package com.evlevo.sample.main

/**
 * View model for [MainViewable].
 *
 * @property placeholder Placeholder text.
 */
data class MainViewModel(
    val placeholder: String = ""
)
