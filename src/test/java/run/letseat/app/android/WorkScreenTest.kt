package run.letseat.app.android

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The work tab as Bob (employee of Trattoria Roma and Golden Dragon): updates, switching workplace, inviting an employee. */
@RunWith(RobolectricTestRunner::class)
class WorkScreenTest {
    /**
     * Order 0 makes this start rule run before the Compose rule launches the activity.
     */
    @get:Rule(order = 0)
    val start = StartTest.Start("bob@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits up to 10 s for any node whose text matches exactly.
     */
    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun summarySwitchAndInvite() {
        await("Work")
        rule.onNode(hasText("Work") and hasClickAction()).performClick()
        await("Dave's birthday")
        rule.onNode(hasText("Switch workplaces")).performClick()
        await("Golden Dragon")
        rule.onNode(hasText("Golden Dragon", substring = true) and hasClickAction()).performClick()
        await("No Updates")
        rule.onNode(hasText("Manage Employees")).performClick()
        rule.onNode(hasSetTextAction() and hasText("Name or @username")).performTextInput("dave")
        rule.onNode(hasText("Search")).performClick()
        await("Dave Diaz")
        rule.onNode(hasText("Invite") and hasClickAction()).performClick()
        // The test is done once the row shows the invited status.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("@dave · invited")).fetchSemanticsNodes().isNotEmpty() }
    }
}
