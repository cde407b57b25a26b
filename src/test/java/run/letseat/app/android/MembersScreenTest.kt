package run.letseat.app.android

import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.reservation.ReservationApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The members screen of Bob's draft res-2 (Golden Dragon, party of 3), opened from the reservations list. */
@RunWith(RobolectricTestRunner::class)
class MembersScreenTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("bob@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) = rule.onAllNodes(hasText(text) and hasClickAction())[0].performClick()

    private fun open() {
        await("Reservations")
        click("Reservations")
        await("Sat, Jun 8")
        click("Sat, Jun 8")
        await("Party of 3")
        await("Bob Brown")
    }

    private fun addGuest(name: String) {
        click("Add Guest")
        rule.onNode(hasSetTextAction()).performTextInput(name)
    }

    @Test fun inviteUserByUsername() {
        open()
        addGuest("@da")
        await("@dave")
        click("Dave Diaz")
        await("Invite pending")
    }

    @Test fun offlineGuestsUntilFull() {
        open()
        click("Add Guest")
        rule.onNode(hasText("Add offline guest") and hasClickAction()).assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("Gina")
        addOffline()
        await("Guest of Bob Brown")
        addGuest("Hank")
        addOffline()
        click("Add Guest")
        await("You've reached the maximum number of party members.")
    }

    /** Adds the typed name as an offline guest; the form closes once the party has reloaded. */
    private fun addOffline() {
        click("Add offline guest")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Add offline guest")).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun memberOrderResultReloads() {
        open()
        await("2 item(s)")
        click("Bob Brown")
        await("Adding for Bob Brown")
        // Meanwhile the order loses its meal; coming back hands the meals screen's result to the members screen.
        runBlocking { GlobalContext.get().get<ReservationApi>().deleteMeal("res-2", "ord-4", "rm-3") }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        await("0 item(s)")
    }

    @Test fun submitShowsConfirmations() {
        open()
        click("Subtotal")
        // The open sheet shows Bob's share beside the total.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("$12.00"), useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
        click("Submit Reservation")
        await("Reservation Submitted")
        await("2 meal(s) ordered")
        click("+12125550102")
        val dial = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+12125550102", dial.action to dial.dataString)
        click("Continue")
        await("You're all set!")
        // Done leaves both confirmations for the members screen, where the reservation is now submitted.
        click("Done")
        await("Party of 3")
        rule.onNode(hasText("Submitted") and hasClickAction()).assertIsNotEnabled()
    }
}

/** Dave removes a guest of his res-1; his own entry has no Remove. */
@RunWith(RobolectricTestRunner::class)
class RemoveMemberTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("dave@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun removes() = rule.onAllNodes(hasText("Remove") and hasClickAction()).fetchSemanticsNodes().size

    @Test fun removeGuest() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Reservations")).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("Reservations") and hasClickAction())[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Sat, Jun 1")).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("Sat, Jun 1") and hasClickAction())[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Guest of Dave Diaz")).fetchSemanticsNodes().isNotEmpty() }
        // Frank and Carol can be removed, Dave (the user and host) cannot.
        assertEquals(2, removes())
        rule.onAllNodes(hasText("Remove") and hasClickAction())[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Guest of Dave Diaz")).fetchSemanticsNodes().isEmpty() }
        assertEquals(1, removes())
    }
}
