/*
 * Runs the crash-response flow. On activation it renders once, then counts down once a second
 * while the phase is still detecting, and it escalates to the alerted phase when the count reaches
 * zero. Choices arriving from the presenter do one of three things: end the flow through the
 * listener, stop the countdown at the okay-notified phase, or escalate at once. Each state change
 * re-renders a complete CrashViewModel built from the phase, the remaining seconds and the fixed
 * contact list.
 */
package com.evlevo.sample.crash

import com.evlevo.PresentableInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CrashInteractor(presenter: CrashPresentable) :
    PresentableInteractor<CrashPresentable, CrashListener>(presenter),
    CrashInteractable,
    CrashPresentableListener {

    override var router: CrashRouting? = null

    private var phase = CrashViewModel.PHASE_DETECTING
    private var seconds = COUNTDOWN
    private var countdownJob: Job? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        render()
        countdownJob = activeScope.launch {
            // Starting from 30, the loop renders 29 down to 0, then escalates through
            // advanceToAlerted, unless a tap has already changed the phase.
            while (seconds > 0 && phase == CrashViewModel.PHASE_DETECTING) {
                delay(1000)
                seconds--
                if (phase == CrashViewModel.PHASE_DETECTING) render()
            }
            if (phase == CrashViewModel.PHASE_DETECTING) advanceToAlerted()
        }
    }

    override fun imOk() {
        countdownJob?.cancel()
        listener?.didResolveCrash(this)
    }

    override fun crashButOk() {
        countdownJob?.cancel()
        phase = CrashViewModel.PHASE_OKAY_NOTIFIED
        render()
    }

    override fun needHelp() = advanceToAlerted()

    /**
     * Unlike imOk, this does not cancel the countdown before notifying the listener.
     */
    override fun imSafe() {
        listener?.didResolveCrash(this)
    }

    private fun advanceToAlerted() {
        countdownJob?.cancel()
        phase = CrashViewModel.PHASE_ALERTED
        render()
    }

    private fun render() {
        presenter.presentCrash(
            CrashViewModel(
                phase = phase,
                countdownSeconds = seconds,
                totalSeconds = COUNTDOWN,
                notifiedNames = MEMBERS.map { it.label },
                dials = MEMBERS,
                emergencyNumber = "911"
            )
        )
    }

    private companion object {
        const val COUNTDOWN = 30
        val MEMBERS = listOf(
            CrashDial("Sarah (Mom)", "+15551234567"),
            CrashDial("Mike (Dad)", "+15559876543"),
        )
    }
}
