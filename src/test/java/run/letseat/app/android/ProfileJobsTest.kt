/*
 * Runs the real MainActivity through Compose test nodes. The Start rule (order 0) launches the
 * backend and signs the account in before the activity rule (order 1) starts the app. The helpers
 * wait up to ten seconds for a text, click its first match, and replace the text in the first
 * editable field. The test suggests places, deletes the account, and then reads what the server
 * recorded.
 */
package run.letseat.app.android

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile tab: suggest restaurants through the Places stand-in, then delete the account back to login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone: the default 320x470 screen clips the profile's last option
class ProfileJobsTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("dave@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * substring defaults to true so partial messages can be awaited. click passes false to wait
     * for an exact label.
     */
    private fun await(text: String, substring: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) { await(text, false); rule.onAllNodes(hasText(text))[0].performClick() }

    /**
     * Replaces the text in the first node that accepts text, which is the search field on this
     * screen.
     */
    private fun search(text: String) = rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(text)

    @Test fun suggestTwoPlacesThenDeleteAccount() {
        click("Profile")
        click("Suggest Restaurants")
        search("Austin")
        click("Taco Truck")
        // A result without a resolvable address shows this message and is not counted, so only two
        // selections follow.
        await("Unable to find restaurant address")
        search("New York")
        click("Joe's Pizza")
        click("Katz's Delicatessen")
        await("2 restaurants selected")
        click("Submit")
        click("Delete Account")
        click("Delete")
        await("Email & Password")
        // single() also asserts that exactly one suggestion was submitted; the ids appear in the
        // order they were selected.
        val placeIds = start.server.suggestions.single()["placeIds"].toString()
        assertEquals("""["place-joes-pizza","place-katzs"]""", placeIds)
    }
}
