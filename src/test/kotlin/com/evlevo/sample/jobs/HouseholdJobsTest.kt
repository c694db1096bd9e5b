package com.evlevo.sample.jobs

import com.evlevo.sample.familyinvite.FamilyInviteViewModel
import com.evlevo.sample.household.HouseholdViewModel
import com.evlevo.sample.joinfamily.JoinFamilyViewModel
import com.evlevo.sample.manageplaces.ManagePlacesViewModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J18 household, J19 invite, J20 join, J21 manage places: all reached from Settings. */
class HouseholdJobsTest {

    /**
     * Goes from Home to Settings to Household and waits until the members have loaded.
     */
    private fun App.openHousehold(): HouseholdViewModel {
        call("Home", "didTapAccount")
        call("Settings", "didTapHousehold")
        return await("Household") { it.members.isNotEmpty() && !it.isLoading }
    }

    private fun App.inviteCode(): String {
        call("Household", "didTapInvite")
        // Reads the first non-empty code, then closes the invite so Household is on top again.
        return await<FamilyInviteViewModel>("FamilyInvite") { it.code.isNotEmpty() }.code.also { call("FamilyInvite", "didTapClose") }
    }

    /**
     * Each build of Main prints a line ending in Main shown, so this counts the builds.
     */
    private fun App.mainsShown() = printed.lines().count { it.endsWith("Main shown") }

    @Test
    fun `the owner renames the household and removes a member, leaving rebuilds Main on a household of one`() = App().use { app ->
        app.signUp()
        app.openHousehold()
        val code = app.inviteCode()
        // Each extra App signs up with the code and so joins the first user's household.
        App(app.server).signUp("bob@example.com", name = "Bob", invite = code)
        App(app.server).signUp("cat@example.com", name = "Cat", invite = code)

        app.call("Household", "didRename", "The Ark")
        // The rename is only seen once the reload shows three members, with the owner able to
        // leave.
        app.await<HouseholdViewModel>("Household") { it.familyName == "The Ark" && it.members.size == 3 && it.canLeave && it.amOwner }
        val me = app.await<HouseholdViewModel>("Household").members.single { it.isYou }
        // The owner removing themself is refused, with a pointer to Leave.
        app.call("Household", "didRemoveMember", me.userId)
        app.await<HouseholdViewModel>("Household") { it.errorMessage == "Use Leave to leave the household." }
        app.call("Household", "didTapRetry")
        // Retry reloads and clears the error.
        app.await<HouseholdViewModel>("Household") { it.errorMessage == null && !it.isLoading }
        val cat = app.await<HouseholdViewModel>("Household").members.single { it.name == "Cat" }
        app.call("Household", "didRemoveMember", cat.userId)
        val two = app.await<HouseholdViewModel>("Household") { it.members.size == 2 && !it.isLoading }
        // The signed-in member's name gets a (you) suffix, and each member carries a role label.
        assertEquals(listOf("Ann (you)" to "Owner", "Bob" to "Member"), two.members.map { it.name to it.roleLabel })

        app.call("Household", "didTapLeave")
        app.awaitGone("Household")
        app.await<Any>("Home")
        // Leaving closes Household and rebuilds Main, giving the second build counted.
        assertEquals(2, app.mainsShown())
        val alone = app.openHousehold()
        assertEquals("Ann's Home", alone.familyName)
        // The user is now in a household of their own, named from their name, which they can't
        // leave while alone.
        assertFalse(alone.canLeave)
    }

    @Test
    fun `an invite shows a code and its join link, retry asks for a new code, close hides it`() = App().use { app ->
        app.signUp()
        app.openHousehold()
        app.call("Household", "didTapInvite")
        val first = app.await<FamilyInviteViewModel>("FamilyInvite") { it.code.isNotEmpty() && !it.isLoading }
        // Codes are six characters long, and the link ends in the code.
        assertEquals(6, first.code.length)
        assertEquals("https://invites.example/join/${first.code}", first.link)

        app.call("FamilyInvite", "didTapRetry")
        val second = app.await<FamilyInviteViewModel>("FamilyInvite") { it.code != first.code && !it.isLoading }
        assertEquals("https://invites.example/join/${second.code}", second.link)
        // Retry asks for a new code rather than showing the old one again.
        assertNotEquals(first.code, second.code)

        app.call("FamilyInvite", "didTapClose")
        app.awaitGone("FamilyInvite")
        // Closing the invite leaves Household open.
        assertTrue(app.isLive("Household"))
    }

    @Test
    fun `joining with a code rebuilds Main in the inviter's household, a bad code shows the error, cancel closes`() = App().use { app ->
        app.signUp()
        app.openHousehold()
        val code = app.inviteCode()

        val bob = App(app.server)
        // Signing up without an invite gives this user a household of their own.
        bob.signUp("bob@example.com", name = "Bob")
        bob.openHousehold()
        bob.call("Household", "didTapJoin")
        bob.await<JoinFamilyViewModel>("JoinFamily")
        // Cancel closes the join screen without joining.
        bob.call("JoinFamily", "didTapCancel")
        bob.awaitGone("JoinFamily")

        bob.call("Household", "didTapJoin")
        bob.call("JoinFamily", "didSubmitCode", "ZZZZZZ")
        // An unknown code shows the error and leaves the join screen open.
        bob.await<JoinFamilyViewModel>("JoinFamily") { it.errorMessage == "That invite code isn't valid." && !it.isLoading }
        bob.call("JoinFamily", "didSubmitCode", code)
        // A valid code closes Household and rebuilds Main in the inviter's household.
        bob.awaitGone("Household")
        bob.await<Any>("Home")
        assertEquals(2, bob.mainsShown())
        val joined = bob.openHousehold()
        assertEquals("Ann's Home", joined.familyName)
        // The inviter is listed first; the joiner is marked as you and is not the owner.
        assertEquals(listOf("Ann", "Bob (you)"), joined.members.map { it.name })
        assertFalse(joined.amOwner)
    }

    @Test
    fun `places are listed, added up to the free cap, edited and deleted`() = App().use { app ->
        app.signUp()
        app.call("Home", "didTapAccount")
        app.call("Settings", "didTapPlaces")
        app.await<ManagePlacesViewModel>("ManagePlaces") { !it.isLoading && it.places.isEmpty() }

        app.call("ManagePlaces", "didRequestAddPlace")
        app.await<ManagePlacesViewModel>("ManagePlaces") { it.beginAddPlaceSignal == 1L }
        app.call("ManagePlaces", "didCreatePlace", "Home", "1 High St", 51.5, -0.12, 150)
        app.await<ManagePlacesViewModel>("ManagePlaces") { it.places.size == 1 }
        app.call("ManagePlaces", "didCreatePlace", "School", "null", 51.51, -0.1, 300)
        val two = app.await<ManagePlacesViewModel>("ManagePlaces") { it.places.size == 2 }
        app.call("ManagePlaces", "didRequestAddPlace")
        // Two places is the free cap: a third request shows the limit prompt and doesn't begin an
        // add.
        app.await<ManagePlacesViewModel>("ManagePlaces") { it.placeLimitPromptSignal == 1L && it.beginAddPlaceSignal == 1L }

        val school = two.places.single { it.name == "School" }
        // The console argument "null" arrived as a null address.
        assertEquals(null, school.address)
        app.call("ManagePlaces", "didUpdatePlace", school.id, "Gym", "2 Low Rd", 51.52, -0.11, 200)
        val edited = app.await<ManagePlacesViewModel>("ManagePlaces") { m -> m.places.any { it.name == "Gym" } }
        // Editing keeps the place at its position in the list.
        assertEquals(listOf("Home", "Gym"), edited.places.map { it.name })
        assertEquals(Triple("2 Low Rd", 200, 51.52), edited.places[1].let { Triple(it.address, it.radiusMeters, it.latitude) })

        app.call("ManagePlaces", "didDeletePlace", edited.places[0].id)
        val left = app.await<ManagePlacesViewModel>("ManagePlaces") { it.places.size == 1 }
        assertEquals("Gym", left.places.single().name)
        app.call("ManagePlaces", "didUpdatePlace", edited.places[0].id, "Home", "1 High St", 51.5, -0.12, 150)
        // Updating the deleted place fails with a 404 message, and the list keeps its one place.
        assertEquals(1, app.await<ManagePlacesViewModel>("ManagePlaces") { it.errorMessage == "Couldn't save the place (404)." }.places.size)
    }
}
