/*
 * Callbacks from the crash view: two lifecycle events and one tap for each button.
 */
package com.evlevo.sample.crash

interface CrashViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didTapImOk()
    fun didTapCrashButOk()
    fun didTapNeedHelp()
    fun didTapImSafe()
}
