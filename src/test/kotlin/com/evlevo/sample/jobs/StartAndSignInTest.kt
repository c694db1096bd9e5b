/*
 * Checks the start and sign-in paths through the App and the server it talks to. Cold start shows
 * Landing, and after signUp a restart goes straight to Home using the stored session. Sign-up and
 * login errors show the server's messages. Closing the login and sign-up screens returns to
 * Landing. Visits and analytics events reach the server in the background, so those checks poll
 * with waitFor.
 */
package com.evlevo.sample.jobs

import com.evlevo.sample.home.HomeViewModel
import com.evlevo.sample.login.LoginViewModel
import com.evlevo.sample.signup.SignUpViewModel
import com.evlevo.stubs.Visit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J1 cold start, J2 sign up, J3 log in, J4 close login and sign-up, J8 the main flow workflow. */
class StartAndSignInTest {

    /** The visits the stand-in has received, once there are [count]: they are sent in the background. */
    private fun visits(app: App, count: Int): List<Visit> {
        // Polls until at least [count] visits have arrived, then returns all of them in the order
        // received.
        app.waitFor("$count visits") { app.server.visits().size >= count }
        return app.server.visits()
    }

    @Test
    fun `cold start shows Landing, then a stored session opens Main with Home and its visit carries the user`() = App().use { app ->
        app.await<Any>("Landing")
        assertFalse(app.isLive("Main"))
        // The cold-start visit has no user yet.
        assertEquals(null, visits(app, 1)[0].userId)

        app.signUp()
        // The restart reuses the session stored by signUp, so Home opens without logging in.
        val again = app.restart()
        again.await<HomeViewModel>("Home") { it.welcome.contains("ann@example.com") }
        assertFalse(again.isLive("Landing"))
        // The visit sent after the restart carries a user id.
        assertTrue(visits(app, 2)[1].userId!!.isNotBlank())
    }

    @Test
    fun `sign up opens Main on the default tab, a taken email and a short password show the service's message`() = App().use { app ->
        app.signUp()
        app.await<HomeViewModel>("Home") { it.welcome == "You're signed in as ann@example.com." }
        assertFalse(app.isLive("Landing"))

        App(app.server).use { other ->
            other.call("Landing", "openSignUp")
            other.call("SignUp", "didSubmitSignUp", "Bob", "bob@example.com", "short")
            // A five-character password is refused with an error message, and loading has stopped.
            other.await<SignUpViewModel>("SignUp") { it.errorMessage != null && !it.isLoading }
            other.call("SignUp", "didSubmitSignUp", "Ann", "ann@example.com", "password123")
            // Signing up again with the taken email gets a message containing "already", and the
            // form is not left loading.
            val taken = other.await<SignUpViewModel>("SignUp") { it.errorMessage?.contains("already") == true }
            assertFalse(taken.isLoading)
        }
    }

    @Test
    fun `log in opens Main, a wrong password says so`() = App().use { app ->
        app.signUp()
        app.call("Home", "didTapAccount")
        app.call("Settings", "didTapSignOut")
        app.await<Any>("Landing")

        app.call("Landing", "openLogin")
        // A wrong password keeps the user on Login with the server's message.
        app.call("Login", "didSubmit", "ann@example.com", "wrong-password")
        app.await<LoginViewModel>("Login") { it.errorMessage == "Invalid email or password." }
        app.call("Login", "didSubmit", "ann@example.com", "password123")
        app.await<HomeViewModel>("Home")
        assertFalse(app.isLive("Landing"))
    }

    @Test
    fun `closing login and sign-up returns to Landing, and landing taps post analytics events`() = App().use { app ->
        app.await<Any>("Landing")
        app.call("Landing", "openLogin")
        app.call("Login", "didTapBack")
        app.awaitGone("Login")
        app.call("Landing", "openSignUp")
        app.call("SignUp", "didTapBack")
        app.awaitGone("SignUp")
        assertTrue(app.isLive("Landing"))
        // The two Landing taps, openLogin and openSignUp, are expected to post at least two
        // analytics events.
        app.waitFor("the landing taps' analytics events") { app.server.analyticsEvents().size >= 2 }
    }
}
