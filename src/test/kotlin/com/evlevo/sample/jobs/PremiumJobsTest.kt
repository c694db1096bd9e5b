/*
 * Checks the paywall and the settings screen through the App. The first test opens the paywall
 * from Home and checks its plans, a plan change and a declined purchase. It then opens the paywall
 * from Budget, Settings and ManagePlaces, cancelling each time. The second test shows that
 * settings read premium status from the server, and that a change made on the server only shows
 * after a restart.
 */
package com.evlevo.sample.jobs

import com.evlevo.sample.home.HomeViewModel
import com.evlevo.sample.paywall.PaywallPlanOption
import com.evlevo.sample.paywall.PaywallViewModel
import com.evlevo.sample.settings.SettingsViewModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J16 paywall, J17 settings. */
class PremiumJobsTest {

    /**
     * Waits until the plans have loaded before cancelling, so each entry point is shown to open a
     * working paywall.
     */
    private fun App.openAndCancelPaywall() {
        await<PaywallViewModel>("Paywall") { it.plans.isNotEmpty() }
        call("Paywall", "cancel")
        awaitGone("Paywall")
    }

    @Test
    fun `each upgrade entry opens the paywall, which lists the plans, reports the declined purchase and closes`() = App().use { app ->
        app.signUp()
        app.call("Home", "didTapUpgrade")
        val offered = app.await<PaywallViewModel>("Paywall") { it.plans.isNotEmpty() }
        // Lists both plans in order, with their ids, prices, periods and the annual plan's badge.
        assertEquals(
            listOf(
                PaywallPlanOption("premium_monthly", "Monthly", "\$4.99", "/mo", null, false),
                PaywallPlanOption("premium_annual", "Annual", "\$39.99", "/yr", "Best value · save ~17%", true),
            ),
            offered.plans,
        )
        // The trial note quotes the annual price.
        assertEquals("7-day free trial, then \$39.99/yr. Cancel anytime.", offered.trialNote)
        assertTrue(offered.purchasable)

        app.call("Paywall", "selectPlan", "premium_monthly")
        // Selecting monthly changes the headline to that plan's price and period, and marks only
        // that plan as selected.
        app.await<PaywallViewModel>("Paywall") { it.priceHeadline == "\$4.99/mo" && it.plans.single { p -> p.selected }.id == "premium_monthly" }
        app.call("Paywall", "subscribe")
        val declined = app.await<PaywallViewModel>("Paywall") { it.errorMessage != null }
        // The decline message names the plan id that was being bought.
        assertEquals("The store declined the purchase of premium_monthly: no payment method is set up.", declined.errorMessage)
        // After the decline the user can try again: the paywall is still purchasable and no
        // purchase is running.
        assertTrue(declined.purchasable && !declined.isPurchasing)
        // Restore closes the paywall but does not make the account premium.
        app.call("Paywall", "restore")
        app.awaitGone("Paywall")
        assertFalse(app.await<HomeViewModel>("Home").isPremium)

        app.call("SideMenu", "didSelect", "budget")
        app.call("Budget", "didTapUpgrade")
        app.openAndCancelPaywall()
        app.call("SideMenu", "didSelect", "home")
        app.call("Home", "didTapAccount")
        app.call("Settings", "didTapUpgrade")
        app.openAndCancelPaywall()
        app.call("Settings", "didTapPlaces")
        app.call("ManagePlaces", "didTapUpgrade")
        app.openAndCancelPaywall()
        // Cancelling the paywall returns to the screen that opened it.
        assertTrue(app.isLive("ManagePlaces"))
    }

    @Test
    fun `settings show the account and its premium status, back closes them`() = App().use { app ->
        app.signUp()
        app.call("Home", "didTapAccount")
        app.await<SettingsViewModel>("Settings") { it.email == "ann@example.com" && !it.isPremium && !it.isDeleting }
        app.call("Settings", "didTapBack")
        app.awaitGone("Settings")
        assertTrue(app.isLive("Home"))

        // Premium is set on the server only. The settings screen shows it after a restart that
        // reloads the account.
        app.server.setPremium("ann@example.com", true)
        val again = app.restart()
        again.call("Home", "didTapAccount")
        val premium = again.await<SettingsViewModel>("Settings") { it.isPremium }
        // Compares the whole model, so no other field may differ.
        assertEquals(SettingsViewModel(email = "ann@example.com", isDeleting = false, isPremium = true), premium)
    }
}
