/*
 * Checks that tapping a member on the members screen opens the meals screen for that member's
 * order. The reservation is fetched from the backend after the session is restored, and it is
 * turned into the members route by the destination's createRoute. The nav host is then navigated
 * by that route, and the test waits for the meals screen's header.
 */
package run.letseat.app.android

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.auth.AuthRepository
import app.navigation.destinations.ManageReservationMembersDestination
import app.reservation.ReservationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.navgraphs.MainGraph
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The members screen opens a member's order on the meals screen (through the meals destination's route). */
@RunWith(RobolectricTestRunner::class)
class MembersNavigationTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("dave@example.com")

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun memberOpensMeals() {
        // Both calls run in one blocking block, so the session is restored before the reservation
        // is requested and before anything is composed.
        val reservation = runBlocking {
            GlobalContext.get().get<AuthRepository>().restoreSession()
            GlobalContext.get().get<ReservationApi>().getReservation("res-1").reservation
        }
        lateinit var nav: NavHostController
        rule.setContent { DestinationsNavHost(navGraph = MainGraph, navController = rememberNavController().also { nav = it }) }
        // Runs after composition, when setContent has assigned nav.
        rule.runOnIdle { nav.navigate(ManageReservationMembersDestination.createRoute(reservation).route) }
        await("Dave Diaz")
        // Requiring a click action with a substring match selects a member row that contains the
        // name, not plain text; index 0 takes the first such row.
        rule.onAllNodes(hasText("Dave Diaz", substring = true) and hasClickAction())[0].performClick()
        // The meals screen names the member whose order is being added to, which confirms the
        // route carried that member's order.
        await("Adding for Dave Diaz")
    }
}
