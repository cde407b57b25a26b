/*
 * Holds the Start rule that the screen tests share, plus two start-up tests. Start runs at rule
 * order 0: it starts a BackendServer, puts its URL in the foodapp.api.url property, and signs the
 * auth service out and optionally back in. MainActivity is launched afterwards by the order-1
 * rule, so it sees all of this when it restores the session, and after() stops the server. The
 * tests wait for either the login screen or home with its tabs.
 */
package run.letseat.app.android

import app.auth.AuthRepository
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import telemetry.authService

/** The start: MainActivity restores the session, then shows login or home; the bottom bar's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** Whom the sign-in stand-in has signed in when the activity starts (null: nobody). */
    open class Start(private val email: String?) : ExternalResource() {
        /**
         * Assigned in before(); tests read it afterwards, e.g. the suggestions the server
         * recorded.
         */
        lateinit var server: BackendServer

        override fun before() {
            // Set before the order-1 rule launches the activity, so the app sees this server's
            // URL.
            server = BackendServer.start().also { System.setProperty("foodapp.api.url", it.url) }
            // Signing out first clears any session left over from an earlier test.
            authService().signOut()
            if (email != null) authService().signIn(email, email.substringBefore('@') + "-pass")
        }

        /**
         * Stops the server after the activity rule has finished, since rule order runs after() in
         * reverse.
         */
        override fun after() {
            server.stop()
        }
    }

    @get:Rule(order = 0)
    val start: Start = Start(null)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun await(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Without a session, the app shows the login options, the tagline and Sign Up.
     */
    @Test fun signedOutShowsLogin() {
        await("Email & Password")
        rule.onNode(hasText("The restaurant fast-pass.")).assertExists()
        rule.onNode(hasText("Sign Up")).assertExists()
    }
}

/** Signed in at start: home with the bottom bar; a tab that needs an account hides without one. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("carol@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun await(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Signing out through the repository from Koin, outside the UI, makes the app hide the
     * Reservations tab while Home stays.
     */
    @Test fun homeThenTabs() {
        await("Reservations")
        rule.onNode(hasText("Profile")).performClick()
        await("Carol Chen")
        runBlocking { GlobalContext.get().get<AuthRepository>().signOut() }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Reservations")).fetchSemanticsNodes().isEmpty() }
        assertTrue(rule.onAllNodes(hasText("Home")).fetchSemanticsNodes().isNotEmpty())
    }
}
