/*
 * Starts MainActivity signed in as a seeded account and checks the reservation cards, the Pending
 * and Accepted filters, and the meal screen. After the tab first shows, a draft is created through
 * the ReservationApi from Koin's GlobalContext, and the tab is then clicked. await waits for a
 * text to appear or, with present false, to disappear.
 */
package run.letseat.app.android

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import app.reservation.CreateDraftReservationRequest
import app.reservation.ReservationApi
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The reservations tab as Carol: her own draft (accepted) and Dave's invite (pending); the invite filter; Choose Meals. */
@RunWith(RobolectricTestRunner::class)
class ReservationsListTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("carol@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * With present false, the wait ends once no node shows the text, which is how the filters are
     * checked.
     */
    private fun await(text: String, present: Boolean = true) = rule.waitUntil(10_000) { shown(text) == present }

    @Test fun acceptedAndPendingFilterAndChooseMeals() {
        await("Reservations")
        // The draft is created after the first render and before the tab is clicked again.
        runBlocking { GlobalContext.get().get<ReservationApi>().createDraftReservation("r1", CreateDraftReservationRequest()) }
        // hasClickAction picks the clickable tab rather than any other node showing
        // "Reservations".
        rule.onNode(hasText("Reservations") and hasClickAction()).performClick()
        await("Dave's birthday")
        listOf("Decline Invite", "Accept").forEach { rule.onNode(hasText(it)).assertExists() }
        // The draft's card may be below the visible area, so the last scrollable container scrolls
        // to it before its buttons are asserted.
        rule.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("Reservation at Trattoria Roma"))
        listOf("Set Time", "Choose Meals").forEach { rule.onNode(hasText(it)).assertExists() }

        // Pending hides the draft. Accepted hides the invite and shows the draft again.
        rule.onNode(hasText("Pending")).performClick()
        await("Reservation at Trattoria Roma", present = false)
        rule.onNode(hasText("Accepted")).performClick()
        await("Dave's birthday", present = false)
        await("Reservation at Trattoria Roma")

        // Choose Meals on the accepted draft opens the meal screen for the signed-in member.
        rule.onNode(hasText("Choose Meals")).performClick()
        await("Adding for Carol Chen")
    }
}
