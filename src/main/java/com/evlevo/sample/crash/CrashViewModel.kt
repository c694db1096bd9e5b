/*
 * Carries immutable crash-pane render state, starting in the detecting phase with a 30-second
 * total, zero countdown and no dials.
 */
package com.evlevo.sample.crash

/**
 * Immutable view model for the crash details pane.
 */
data class CrashViewModel(
    val phase: String = PHASE_DETECTING,
    val countdownSeconds: Int = 0,
    val totalSeconds: Int = 30,
    val notifiedNames: List<String> = emptyList(),
    val dials: List<CrashDial> = emptyList(),
    val emergencyNumber: String = "911",
) {
    /**
     * Phase is a plain String, so it must match these constants exactly.
     */
    companion object {
        const val PHASE_DETECTING = "detecting"
        const val PHASE_OKAY_NOTIFIED = "okay_notified"
        const val PHASE_ALERTED = "alerted"
    }
}
