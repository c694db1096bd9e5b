/*
 * Checks tab switching from the side menu and the crash overlay, both driven through the App. The
 * first test visits every tab and returns to Home, asserting that only the chosen tab is live each
 * time. It then shows that reselecting Home from a pushed detail screen pops back to Home without
 * Home being shown again. The second test shows that a triple shake opens the overlay only for one
 * account, then walks the overlay's help path and its okay path.
 */
package com.evlevo.sample.jobs

import com.evlevo.sample.crash.CrashViewModel
import com.evlevo.sample.sidemenu.SideMenuViewModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J9 tabs, J10 crash alert. */
class MainJobsTest {

    /**
     * These are the display names; lowercased, they are the menu item ids in menu order.
     */
    private val tabs = listOf("Home", "Calendar", "Groceries", "Budget")

    @Test
    fun `the side menu opens each tab and highlights it, re-tapping the active tab pops it to its root`() = App().use { app ->
        app.signUp()
        val menu = app.await<SideMenuViewModel>("SideMenu") { it.selectedId == "home" }
        assertEquals(tabs.map { it.lowercase() }, menu.items.map { it.id })

        // Visits Calendar, Groceries and Budget, then Home, so each selection leaves a different
        // tab and the loop ends where it began.
        for (tab in tabs.drop(1) + "Home") {
            app.call("SideMenu", "didSelect", tab.lowercase())
            app.await<SideMenuViewModel>("SideMenu") { it.selectedId == tab.lowercase() }
            app.await<Any>(tab)
            // Filtering the tab names by isLive checks that exactly the selected tab is live.
            assertEquals(listOf(tab), tabs.filter(app::isLive))
        }

        app.call("Home", "didTapOpenDetail")
        app.await<Any>("SampleDetail")
        // Counts the "Home shown" lines printed so far. An unchanged count after reselecting Home
        // means the stack was popped and Home was not shown again.
        val homesShown = app.printed.lines().count { it.endsWith("Home shown") }
        app.call("SideMenu", "didSelect", "home")
        app.awaitGone("SampleDetail")
        assertTrue(app.isLive("Home"))
        assertEquals(homesShown, app.printed.lines().count { it.endsWith("Home shown") })
    }

    @Test
    fun `an allow-listed shake and the simulated crash open the overlay, which counts down and ends by its taps`() = App().use { app ->
        App(app.server).apply {
            signUp()
            call("Main", "didTripleShake")
            assertFalse(isLive("Crash"))
        }

        // Under this email and name, the same shake opens the overlay.
        app.signUp("crash.tester@example.com", name = "Tess")
        app.call("Main", "didTripleShake")
        // The printed log holds the first state with 30 seconds left, and the await matches once
        // the countdown has reached 29.
        app.await<CrashViewModel>("Crash") { it.countdownSeconds == 29 && it.phase == CrashViewModel.PHASE_DETECTING }
        assertTrue(app.printed.contains("phase=detecting, countdownSeconds=30, totalSeconds=30"))
        app.call("Crash", "didTapNeedHelp")
        val alerted = app.await<CrashViewModel>("Crash") { it.phase == CrashViewModel.PHASE_ALERTED }
        // The alerted phase lists the contacts that were told and the emergency number.
        assertEquals(listOf("Sarah (Mom)", "Mike (Dad)"), alerted.notifiedNames)
        assertEquals("911", alerted.emergencyNumber)
        app.call("Crash", "didTapImSafe")
        app.awaitGone("Crash")

        app.call("Home", "didTapAccount")
        // The overlay can also be started from Settings, without a shake.
        app.call("Settings", "didTapSimulateCrash")
        app.await<CrashViewModel>("Crash") { it.phase == CrashViewModel.PHASE_DETECTING }
        app.call("Crash", "didTapCrashButOk")
        app.await<CrashViewModel>("Crash") { it.phase == CrashViewModel.PHASE_OKAY_NOTIFIED }
        app.call("Crash", "didTapImOk")
        app.awaitGone("Crash")
        // Closing the overlay returns to the screen that opened it.
        assertTrue(app.isLive("Settings"))
    }
}
