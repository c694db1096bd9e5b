package com.evlevo.sample.jobs

import com.evlevo.sample.home.ActivityItem
import com.evlevo.sample.home.HomeViewModel
import com.evlevo.sample.home.LocationPermissionState
import com.evlevo.sample.home.MapCenterCommand
import com.evlevo.sample.home.MapCenterKind
import com.evlevo.sample.home.MemberTrail
import com.evlevo.sample.locationmap.LocationMapViewModel
import com.evlevo.sample.sampledetail.SampleDetailViewModel
import com.evlevo.sample.services.Place
import com.evlevo.sample.services.TrailPoint
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J11 dashboard, J12 location, J13 member trail, J14 places, J15 sample detail and location map. */
class HomeJobsTest {

    @Test
    fun `home greets the user and sums up budget, groceries, calendar and activity`() = App().use { app ->
        app.signUp()
        // Summaries fill in after the first render, so this waits for the calendar one.
        val empty = app.await<HomeViewModel>("Home") { it.calendarSummary.isNotEmpty() }
        assertEquals("You're signed in as ann@example.com.", empty.welcome)
        assertEquals("At your service, sir. You're +\$0 net this month.", empty.jarvisGreeting)
        assertEquals("This month · +\$0 net", empty.budgetSummary)
        assertEquals("List is empty", empty.groceriesSummary)
        assertEquals("Nothing scheduled", empty.calendarSummary)
        assertEquals(emptyList<ActivityItem>(), empty.activity)

        val today = LocalDate.now()
        // Builds the app's day label: the short US English month name, then the day number.
        val day = "${today.month.getDisplayName(TextStyle.SHORT, Locale.US)} ${today.dayOfMonth}"
        app.send("POST", "/groceries", """{"name":"Milk"}""")
        app.send("POST", "/groceries", """{"name":"Eggs","quantity":"12"}""")
        app.send("POST", "/events", """{"title":"Dinner","date":"$today","time":"19:30"}""")
        app.send("POST", "/transactions", """{"amountCents":1250,"type":"expense","category":"Food","merchant":"Bakery","occurredOn":"$today"}""")

        // A fresh host over the same data directory restores the session and loads the seeded
        // data.
        val home = app.restart().await<HomeViewModel>("Home") { it.activity.isNotEmpty() }
        assertEquals("At your service, sir. You're \u2212\$12.50 net this month, next up is Dinner, and 2 on the grocery list.", home.jarvisGreeting)
        assertEquals("This month · \u2212\$12.50 net", home.budgetSummary)
        // Both groceries were added unchecked, so both count as to buy.
        assertEquals("2 of 2 to buy", home.groceriesSummary)
        // The 19:30 time reads as 7:30 PM.
        assertEquals("Dinner · $day, 7:30 PM", home.calendarSummary)
        // Activity lists the event first, then the transaction, then the grocery count.
        assertEquals(
            listOf(
                ActivityItem("calendar", "Dinner", "$day 7:30 PM"),
                ActivityItem("creditcard.fill", "Bakery · \u2212\$12.50", day),
                ActivityItem("cart.fill", "2 items to buy", ""),
            ),
            home.activity,
        )
    }

    @Test
    fun `enabling location grants the banner, the map centres on the device fix or on everyone, and the fix reaches the backend`() = App().use { app ->
        app.signUp()
        // Before location is enabled, the permission banner is in its priming state.
        app.await<HomeViewModel>("Home") { it.locationPermission == LocationPermissionState.PRIMING }
        // While updates are off, the controller rejects the fix.
        assertFalse(app.fix(51.5, -0.12))

        app.call("Home", "enableLocation")
        app.await<HomeViewModel>("Home") { it.locationPermission == LocationPermissionState.GRANTED }
        app.call("Home", "didTapCenterOnMe")
        // Without a fix there is nothing to centre on, so no command is issued.
        assertNull(app.await<HomeViewModel>("Home").centerCommand)

        assertTrue(app.fix(51.5, -0.12))
        app.call("Home", "didTapCenterOnMe")
        val me = app.await<HomeViewModel>("Home") { it.centerCommand != null }
        // The first command gets number 1; the earlier tap without a fix used none.
        assertEquals(MapCenterCommand(1, MapCenterKind.ME, 51.5, -0.12), me.centerCommand)
        app.call("Home", "didTapFitAll")
        val all = app.await<HomeViewModel>("Home") { it.centerCommand?.kind == MapCenterKind.ALL }
        // The next command is number 2. Fitting everyone carries no coordinates of its own.
        assertEquals(MapCenterCommand(2, MapCenterKind.ALL, 0.0, 0.0), all.centerCommand)
        // Only the signed-in user has a position, listed as You.
        assertEquals(listOf("You"), all.members.map { it.name })

        app.call("Home", "didTapOpenSystemSettings")
        assertTrue(app.printed.contains("[Home] openSystemSettings()"))
        app.waitFor("pushed fix") { app.server.locationHistory("ann@example.com").isNotEmpty() }
        assertEquals(listOf(51.5 to -0.12), app.server.locationHistory("ann@example.com").map { it.latitude to it.longitude })
    }

    @Test
    fun `tapping a member shows the trail of their history, clearing removes it`() = App().use { app ->
        app.signUp()
        val code = Regex("\"code\":\"(\\w+)\"").find(app.send("POST", "/household/invitations").body())!!.groupValues[1]
        // A second App on the same server gets its own temporary data directory, so it runs a
        // separate session for the invited user.
        App(app.server).apply {
            signUp("bob@example.com", name = "Bob", invite = code)
            call("Home", "enableLocation")
            assertTrue(fix(51.50, -0.12))
            app.waitFor("Bob's first fix") { app.server.locationHistory("bob@example.com").size == 1 }
            assertTrue(fix(51.51, -0.12))
            app.waitFor("Bob's second fix") { app.server.locationHistory("bob@example.com").size == 2 }
        }

        app.call("Home", "enableLocation")
        // single requires the invited member to be the only entry in members at this point.
        val bob = app.await<HomeViewModel>("Home") { it.members.any { m -> m.name == "Bob" } }.members.single()
        // The member's position is the latest fix.
        assertEquals(51.51 to -0.12, bob.latitude to bob.longitude)
        app.call("Home", "didTapMember", bob.id)
        val trail = app.await<HomeViewModel>("Home") { it.selectedTrail != null }.selectedTrail
        // The trail holds the whole history, oldest first.
        assertEquals(MemberTrail(bob.id, "Bob", listOf(TrailPoint(51.50, -0.12), TrailPoint(51.51, -0.12))), trail)

        app.call("Home", "didClearTrail")
        assertNull(app.await<HomeViewModel>("Home").selectedTrail)
    }

    @Test
    fun `places added, edited and deleted from Home change the household's places, a free third gets the limit prompt`() = App().use { app ->
        app.signUp()
        app.call("Home", "didRequestAddPlace")
        // Requesting a place bumps a counter rather than setting a flag, so each repeat request is
        // a new value.
        app.await<HomeViewModel>("Home") { it.beginAddPlaceSignal == 1L }
        app.call("Home", "didCreatePlace", "School", "1 School Rd", 51.5, -0.1, 200)
        app.await<HomeViewModel>("Home") { it.places.size == 1 }
        // The console argument "null" arrives as a null address, as the assertion on the second
        // place shows.
        app.call("Home", "didCreatePlace", "Gym", "null", 51.6, -0.2, 100)
        val (school, gym) = app.await<HomeViewModel>("Home") { it.places.size == 2 }.places
        assertEquals(Place(school.id, "School", "1 School Rd", 51.5, -0.1, 200), school)
        assertEquals(Place(gym.id, "Gym", null, 51.6, -0.2, 100), gym)

        app.call("Home", "didRequestAddPlace")
        // A third place is over the free limit: the prompt signal moves to 1 and the begin signal
        // stays at 1.
        val limited = app.await<HomeViewModel>("Home") { it.placeLimitPromptSignal == 1L }
        assertEquals(1L, limited.beginAddPlaceSignal)

        app.call("Home", "didUpdatePlace", gym.id, "Pool", "2 Pool Ln", 51.61, -0.2, 120)
        val pool = Place(gym.id, "Pool", "2 Pool Ln", 51.61, -0.2, 120)
        app.await<HomeViewModel>("Home") { pool in it.places }
        app.call("Home", "didDeletePlace", school.id)
        app.await<HomeViewModel>("Home") { it.places == listOf(pool) }
        app.call("Home", "didDeletePlace", school.id)
        app.await<HomeViewModel>("Home") { it.placeError == "Couldn't delete the place (404)." }
        app.call("Home", "didUpdatePlace", gym.id, "Pool", "2 Pool Ln", 51.61, -0.2, 120)
        // A later successful update clears the error.
        app.await<HomeViewModel>("Home") { it.placeError == null && it.places == listOf(pool) }
        app.call("Home", "didRequestAddPlace")
        val reopened = app.await<HomeViewModel>("Home") { it.beginAddPlaceSignal == 2L }
        // Back under the limit, a request begins an add again, and the limit prompt count is
        // unchanged.
        assertEquals(1L, reopened.placeLimitPromptSignal)
    }

    @Test
    fun `the sample detail and the location map open as Home's children and close again`() = App().use { app ->
        app.signUp()
        app.call("Home", "didTapOpenDetail")
        val detail = app.await<SampleDetailViewModel>("SampleDetail") { it.body.isNotEmpty() }
        assertEquals("Sample Detail", detail.title)
        assertTrue(detail.body.startsWith("This screen was pushed as a child RIB of Home"))
        // Home can close its detail child, and the child can also close itself.
        app.call("Home", "didCloseDetail")
        app.awaitGone("SampleDetail")
        app.call("Home", "didTapOpenDetail")
        app.call("SampleDetail", "didTapBack")
        app.awaitGone("SampleDetail")

        app.call("Home", "didTapMapPeek")
        app.await<LocationMapViewModel>("LocationMap")
        // Opening the map child also marks Home's map as expanded.
        assertTrue(app.await<HomeViewModel>("Home").mapExpanded)
        app.call("Home", "didTapCollapseMap")
        app.awaitGone("LocationMap")
        assertFalse(app.await<HomeViewModel>("Home").mapExpanded)
        app.call("Home", "didTapMapPeek")
        app.await<LocationMapViewModel>("LocationMap")
        // Closing from the map child resets mapExpanded, just as collapsing from Home does.
        app.call("Home", "didCloseLocationMap")
        app.awaitGone("LocationMap")
        assertFalse(app.await<HomeViewModel>("Home").mapExpanded)
        assertTrue(app.isLive("Home"))
    }
}
