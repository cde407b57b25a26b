/*
 * Renders the location prompt under Robolectric. It checks that the unknown-location content
 * description is present and that each of the two buttons fires its own callback.
 */
package app.guest.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's location prompt (LocationSheetContent): "Location unknown" with its two ways to a location. */
@RunWith(RobolectricTestRunner::class)
class LocationPromptTest {
    @get:Rule val rule = createComposeRule()

    @Test fun promptOffersCurrentAndManualLocation() {
        val clicked = mutableListOf<String>()
        // The result of LocationSheetContent is cast to a composable lambda and invoked inside
        // setContent. The first callback records "current" and the second records "manual".
        rule.setContent { (LocationSheetContent(true, { clicked += "current" }, { clicked += "manual" }, 1) as @Composable () -> Unit)() }
        rule.onNodeWithContentDescription("Location unknown").assertExists()
        rule.onNodeWithText("Use Current Location").performClick()
        rule.onNodeWithText("Manually select a location").performClick()
        // The exact list shows each button fired its own callback once, in the order clicked.
        assertEquals(listOf("current", "manual"), clicked)
    }
}
