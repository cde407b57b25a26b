package run.letseat.app.android

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The work tab: the "Switch workplaces" sheet lists the employee's workplaces; picking one closes it. */
@RunWith(RobolectricTestRunner::class)
class WorkScreenTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("alice@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun count(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test fun switchWorkplace() {
        rule.waitUntil(10_000) { count("Work") > 0 }
        rule.onAllNodes(hasText("Work")).onFirst().performClick()
        rule.waitUntil(10_000) { count("Trattoria Roma") > 0 }
        rule.onNode(hasText("Switch workplaces")).performClick()
        rule.waitUntil(10_000) { count("12 Bleecker St") > 0 && count("Switch workplaces") == 2 }
        rule.onNode(hasText("12 Bleecker St", substring = true)).performClick()
        rule.waitUntil(10_000) { count("12 Bleecker St") == 0 }
    }
}
