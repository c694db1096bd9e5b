package com.evlevo.sample.services

/** A simulated crash, identified by [id]. */
data class CrashEvent(val id: Long)
