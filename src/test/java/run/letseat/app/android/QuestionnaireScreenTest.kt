/*
 * Runs MainActivity with nobody signed in, fills the sign-up form, and walks the questionnaire
 * pages by their headings. click waits for the text, presses the first match and waits for Compose
 * to settle, so the next await sees the new page. type finds an editable field through its label
 * text. The test checks that Submit stays disabled until a friend code is typed.
 */
package run.letseat.app.android

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The questionnaire's pages on screen after signing up: Submit waits for the friend code when "Friend" is chosen. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireScreenTest {
    @get:Rule(order = 0)
    val start = StartTest.Start(null)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waiting for idle after the click lets the next page compose before anything looks for it.
     */
    private fun click(text: String) { await(text); rule.onAllNodes(hasText(text))[0].performClick(); rule.waitForIdle() }

    /**
     * Matches nodes that accept text and whose text contains the label, so the field's label must
     * be part of its semantics.
     */
    private fun type(label: String, text: String) =
        rule.onAllNodes(hasSetTextAction() and hasText(label, substring = true))[0].performTextInput(text)

    @Test fun submitNeedsFriendCode() {
        click("Sign Up")
        type("Name", "Quinn Q"); type("Email", "quinn@example.com"); type("Password", "quinn-pass")
        click("Register")
        await("What's your name?")
        click("Next"); await("Allergies")
        click("Next"); await("What kind of food do you like?")
        click("Next"); await("Where did you hear about us?")
        rule.onAllNodes(hasText(""))[0].performClick()
        click("Friend")
        // With "Friend" chosen and no code entered, Submit is disabled.
        rule.onNode(hasText("Submit")).assertIsNotEnabled()
        type("Friend code", "BOB2")
        // Waits for recomposition after typing before the enabled state is checked.
        rule.waitForIdle()
        rule.onNode(hasText("Submit")).assertIsEnabled()
    }
}
