/*
 * Text the landing view renders; the presenter uses only these defaults.
 */
package com.evlevo.sample.landing

data class LandingViewModel(
    val appName: String = "Family App",
    val tagline: String = "One super app for your personal and family life",
)
