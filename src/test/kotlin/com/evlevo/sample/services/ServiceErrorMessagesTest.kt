/*
 * Checks that the stubbed backend's auth and household calls report failures with the service's
 * own messages. Each test instance gets a new StubbedBackend, which is closed after the test.
 * Failures are read from the thrown exception's message.
 */
package com.evlevo.sample.services

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ServiceErrorMessagesTest {

    private val backend = StubbedBackend()

    /**
     * Closing after each test releases this instance's backend, so no test sees another's
     * accounts.
     */
    @AfterEach fun tearDown() = backend.close()

    /**
     * Returns the message of whatever block throws, or null if it completes.
     */
    private suspend fun message(block: suspend () -> Unit): String? = runCatching { block() }.exceptionOrNull()?.message

    @Test
    fun `auth failures read as the service's messages`() = runBlocking {
        val auth = backend.auth
        // The surrounding spaces are trimmed off the stored email.
        assertEquals("ann@example.com", auth.signup(" ann@example.com ", "password1", "Ann").first().email)
        assertEquals("Invalid email or password.", auth.login("ann@example.com", "wrong-password").failure())
        assertEquals("Please enter a valid email and password.", auth.login("ann@example.com", "").failure())
        assertEquals("An account with that email already exists.", auth.signup("ann@example.com", "password2", "Ann").failure())
        assertEquals(
            "Enter a valid email and a password of at least 8 characters.",
            auth.signup("bob@example.com", "short", "Bob").failure(),
        )
        // A login with a leading space in the email still succeeds against the trimmed account.
        assertEquals(null, auth.login(" ann@example.com", "password1").failure())
    }

    @Test
    fun `household failures read as the backend's error text`() = runBlocking {
        // Each User is a separate signed-in account on the same backend.
        val owner = backend.User("owner@example.com")
        val member = backend.User("member@example.com")
        assertEquals("That invite code isn't valid.", message { member.family.acceptInvite("NOPE42") })

        // A real invite code from the owner makes the member join with the "member" role, so the
        // household has two members.
        val joined = member.family.acceptInvite(owner.family.createInvite().code)
        assertEquals("member", joined.myRole)
        assertEquals(2, joined.members.size)

        // The member's rename and remove calls fail with the owner-only messages.
        assertEquals("Only the owner can rename the household.", message { member.family.rename("Mine now") })
        val ownerId = owner.sessionManager.currentSession()!!.userId
        assertEquals("Only the owner can remove members.", message { member.family.removeMember(ownerId) })
    }
}
