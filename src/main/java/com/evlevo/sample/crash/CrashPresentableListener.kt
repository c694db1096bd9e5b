package com.evlevo.sample.crash

/**
 * User intents that the presenter forwards from view taps to the interactor.
 */
interface CrashPresentableListener {
    fun imOk()
    fun crashButOk()
    fun needHelp()
    fun imSafe()
}
