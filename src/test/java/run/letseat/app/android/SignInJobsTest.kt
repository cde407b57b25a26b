/*
 * Drives the login screen of MainActivity with nobody signed in: email and password with a wrong
 * then a right password, sign-up name validation, Google for a new account, and Facebook for a
 * known one. Compose nodes are found by text. The Google and Facebook buttons are Android Views,
 * so clickView searches the window's view tree for them instead. The Google account comes from a
 * system property that is set per test and cleared after each one.
 */
package run.letseat.app.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in jobs from the login screen: email and password, Google, Facebook, then sign-out from the profile. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    @get:Rule(order = 0)
    val start = StartTest.Start(null)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Clearing the property keeps one test's Google account out of the next test.
     */
    @After fun reset() { System.clearProperty("foodapp.google.account") }

    private fun await(text: String, substring: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for an exact match, then clicks the first node whose text contains it.
     */
    private fun click(text: String) { await(text, false); rule.onAllNodes(hasText(text))[0].performClick() }

    private fun type(label: String, text: String) = rule.onAllNodes(hasSetTextAction() and hasText(label, substring = true))[0].performTextInput(text)

    /** Clicks the Android View (the Google or Facebook button) showing [text], once it has a height. */
    private fun clickView(text: String) {
        // Waits for the login options so the buttons are in the hierarchy before the search.
        await("Email & Password")
        // Searches depth first for a TextView whose text equals text exactly, returning null if
        // none is found.
        fun find(v: View): View? = if ((v as? TextView)?.text == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Views must be touched on the UI thread. The height check fails the test if the button
        // was found but never laid out.
        rule.runOnUiThread { find(rule.activity.window.decorView)!!.also { assertTrue(it.height > 0) }.performClick() }
    }

    @Test fun wrongPasswordShowsErrorThenSignIn() {
        click("Email & Password")
        type("Email", "carol@example.com"); type("Password", "nope")
        click("Login")
        await("The password is invalid")
        // After the failed login, the test goes back and opens a fresh form, so both fields are
        // typed again.
        click("Back")
        click("Email & Password")
        type("Email", "carol@example.com"); type("Password", "carol-pass")
        click("Login")
        await("Reservations")
    }

    /**
     * A two-character name is refused, and Register still showing means the app did not navigate.
     */
    @Test fun signUpNeedsThreeCharactersOfName() {
        click("Sign Up")
        type("Name", "Al"); type("Email", "al@example.com"); type("Password", "al-pass1")
        click("Register")
        await("Enter at least 3 characters")
        rule.onNode(hasText("Register")).assertExists()
    }

    @Test fun googleNewAccountReachesOnboarding() {
        // Gina's account is new, so this path goes to onboarding rather than home.
        System.setProperty("foodapp.google.account", "gina@example.com")
        clickView("Sign in with Google")
        await("What's your name?")
    }

    /**
     * No property is set here; the Facebook path signs into an existing account and goes straight
     * to home.
     */
    @Test fun facebookKnownAccountReachesHomeThenSignOut() {
        clickView("Continue with Facebook")
        await("Reservations")
        click("Profile")
        click("Sign Out")
        await("Email & Password")
    }
}
