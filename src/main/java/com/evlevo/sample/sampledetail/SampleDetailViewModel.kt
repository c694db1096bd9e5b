package com.evlevo.sample.sampledetail

/** View model for the sample detail view. */
data class SampleDetailViewModel(
    val title: String = "Sample Detail",
    val body: String = ""
)
