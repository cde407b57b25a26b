/*
 * Exercises the reservation form inside the full navigation graph. The @Before restores the
 * session for the account set up by the StartTest.Start rule, navigates straight to restaurant r1,
 * taps Reserve and waits until the form shows a party of 2 and either a time slot or the empty
 * state. Each test then picks a day, a time or a party size through semantics actions. It reads
 * the resulting draft back from ReservationApi to check what, if anything, was saved.
 */
package run.letseat.app.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.auth.AuthRepository
import app.model.restaurants.RestaurantId
import app.navigation.destinations.ViewRestaurantScreenDestination
import app.navigation.destinations.ViewRestaurantScreenDestinationNavArgs
import app.reservation.ReservationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.navgraphs.MainGraph
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Create reservation: the restaurant's reserve action makes a draft and opens the form; saving sends what was chosen. */
@RunWith(RobolectricTestRunner::class)
class CreateReservationTest {
    /**
     * The lower order makes this the outer rule, so the start rule is in place before the compose
     * rule sets anything up.
     */
    @get:Rule(order = 0)
    val start = StartTest.Start("carol@example.com")

    @get:Rule(order = 1)
    val rule = createComposeRule()

    /**
     * Polls for up to 10 s until at least one node matches. fetchSemanticsNodes is used instead of
     * an assertion, so nothing fails while the screen is still loading.
     */
    private fun await(matcher: SemanticsMatcher) = rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    /**
     * More than one scrollable container can be on screen. This tries them from the last to the
     * first and stops at the first one that can scroll the text into view; first throws
     * NoSuchElementException if none can.
     */
    private fun scrollTo(text: String) = rule.onAllNodes(hasScrollToNodeAction()).let { lists ->
        lists.fetchSemanticsNodes().indices.reversed().first { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
    }

    /** The day chip label of the first day from today (Trattoria Roma's time zone) that [pick] accepts. */
    private fun day(pick: (ZonedDateTime) -> Boolean) = (0L..6).map { ZonedDateTime.now(ZoneId.of("America/New_York")).plusDays(it) }
        .first(pick).format(DateTimeFormatter.ofPattern("EEE d", Locale.US))

    private val draft get() = runBlocking { GlobalContext.get().get<ReservationApi>().listReservations(0, null, null) }
        .single { it.reservation.id.id != "res-1" }.reservation

    /** Opens Trattoria Roma (the home catalog is another job's) and reserves. */
    @Before fun reserve() {
        // The session is restored before composing, so the screens start with a signed-in user in
        // AuthRepository.
        runBlocking { GlobalContext.get().get<AuthRepository>().restoreSession() }
        // Assigned inside setContent when the controller is remembered, and read only after
        // composition in runOnIdle.
        lateinit var nav: NavHostController
        rule.setContent { DestinationsNavHost(navGraph = MainGraph, navController = rememberNavController().also { nav = it }) }
        // Navigates by the destination's route after composition, skipping the home catalog to
        // open restaurant r1 directly.
        rule.runOnIdle { nav.navigate(ViewRestaurantScreenDestination(ViewRestaurantScreenDestinationNavArgs(RestaurantId("r1"), null)).route) }
        await(hasText("Trattoria Roma"))
        scrollTo("Reserve")
        rule.onNode(hasText("Reserve")).performClick()
        await(hasText("Party size: 2"))
        // The infix calls group left to right, as (slot text and clickable) or empty state. So
        // this waits for either a clickable time slot containing ':' or the No availability text.
        await(hasText(":", substring = true) and hasClickAction() or hasText("No availability"))
    }

    @Test fun reserveForFourAndSave() {
        // Picks the first of the next seven days, in the America/New_York zone, that is neither
        // Monday nor today. For example, if today is Sunday, Sunday is skipped as today, Monday is
        // skipped, and Tuesday's chip, such as "Tue 10", is clicked.
        rule.onNode(hasText(day { it.dayOfWeek != DayOfWeek.MONDAY && it.toLocalDate() != java.time.LocalDate.now(it.zone) })).performClick()
        val time = hasText(":", substring = true) and hasClickAction() and isEnabled()
        await(time)
        // Clicks the first enabled slot; disabled slots match hasText but are filtered out by
        // isEnabled above.
        rule.onAllNodes(time)[0].performClick()
        // The party size control is found by its SetProgress action, which is then invoked with 4f
        // to set the value directly, without dragging.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(4f) }
        scrollTo("Submit")
        rule.onNode(hasText("Submit")).performClick()
        // Waits for a screen showing the signed-in user's name before reading the draft back; the
        // draft getter fetches it again on each read.
        await(hasText("Carol Chen"))
        assertEquals(4, draft.partySize)
        assertNotNull(draft.time)
    }

    @Test fun saveWithoutTimeSendsNothing() {
        scrollTo("Submit")
        // With no time chosen, Submit exists but is not enabled. The click below must leave the
        // draft untouched, so its time stays null.
        rule.onNode(hasText("Submit") and isEnabled()).assertDoesNotExist()
        rule.onNode(hasText("Submit")).performClick()
        rule.waitForIdle()
        assertNull(draft.time)
    }

    @Test fun closedDayHasNoAvailability() {
        // The range covers seven consecutive days, so exactly one of them is a Monday and day
        // always finds it.
        val monday = day { it.dayOfWeek == DayOfWeek.MONDAY }
        scrollTo(monday)
        rule.onNode(hasText(monday)).performClick()
        await(hasText("No availability"))
        // After the empty state, Select Another Day must bring back a day that has clickable time
        // slots.
        scrollTo("Select Another Day")
        rule.onNode(hasText("Select Another Day")).performClick()
        await(hasText(":", substring = true) and hasClickAction())
    }
}
