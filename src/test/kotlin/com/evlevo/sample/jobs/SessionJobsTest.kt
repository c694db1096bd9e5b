/*
 * Checks the three ways a session ends: signing out, a failed token refresh and deleting the
 * account. Each test signs up, ends the session and expects Landing with Main gone. The tests then
 * call the server directly with the captured tokens or credentials to show they no longer work.
 */
package com.evlevo.sample.jobs

import com.evlevo.sample.login.LoginViewModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** J5 sign out, J6 session expiry, J7 delete account. */
class SessionJobsTest {

    @Test
    fun `signing out returns to Landing and the refresh token no longer works`() = App().use { app ->
        app.signUp()
        // Tokens are captured before sign-out so they can be tried against the server afterwards.
        val (access, refresh) = app.storedTokens()
        app.call("Home", "didTapAccount")
        app.call("Settings", "didTapSignOut")
        app.await<Any>("Landing")
        assertFalse(app.isLive("Main"))
        // Both stored tokens are cleared locally.
        assertEquals(null to null, app.storedTokens())

        // The logout goes out after the local session is cleared; it revokes both tokens at once.
        app.waitFor("revoked access token") { app.send("GET", "/household", bearer = access).statusCode() == 401 }
        // The revoked refresh token is refused too.
        assertEquals(401, app.send("POST", "/auth/refresh", """{"refreshToken":"$refresh"}""", bearer = null).statusCode())
    }

    @Test
    fun `a refresh that fails ends the session on Landing`() = App().use { app ->
        app.signUp()
        val (access, refresh) = app.storedTokens()
        // The server drops both tokens, so the next call is refused and its refresh too.
        assertEquals(204, app.send("POST", "/auth/logout", """{"refreshToken":"$refresh"}""", bearer = access).statusCode())

        // Opening Groceries needs an authenticated call. It is refused, its refresh fails, and the
        // app falls back to Landing.
        app.call("SideMenu", "didSelect", "groceries")
        app.await<Any>("Landing")
        assertFalse(app.isLive("Main"))
        assertEquals(null to null, app.storedTokens())
    }

    @Test
    fun `deleting the account returns to Landing and the account can no longer log in`() = App().use { app ->
        app.signUp()
        app.call("Home", "didTapAccount")
        app.call("Settings", "didConfirmDeleteAccount")
        // The settings model shows isDeleting while the delete request is running.
        assertTrue(app.printed.contains("SettingsViewModel(email=ann@example.com, isDeleting=true"))
        app.await<Any>("Landing")
        assertFalse(app.isLive("Main"))

        app.call("Landing", "openLogin")
        app.call("Login", "didSubmit", "ann@example.com", "password123")
        // A deleted account gets the same message as a wrong password.
        app.await<LoginViewModel>("Login") { it.errorMessage == "Invalid email or password." }
        assertFalse(app.isLive("Main"))
    }
}
