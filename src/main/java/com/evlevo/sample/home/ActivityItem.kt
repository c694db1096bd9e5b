package com.evlevo.sample.home

/** One row in the Home activity feed. */
data class ActivityItem(
    val icon: String,
    val text: String,
    val time: String,
    val attention: Boolean = false,
)
