/*
 * Drives the meals flow in MainActivity for the account set up by the start rule, checking the UI
 * against the backend after each step. daveMeals reads order ord-1 of res-1 straight from
 * ReservationApi as pairs of quantity and option names. The test adds a pizza after first hitting
 * the required-size error, lowers a quantity, and swipes one line away. It compares item counts,
 * the price and the stored order along the way.
 */
package run.letseat.app.android

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.reservation.GetReservationMealSelectionsFilter
import app.reservation.ReservationApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Dave's meals of res-1 from the reservations tab: add a pizza (its size is required) twice over, a section tab, edit, swipe away. */
@RunWith(RobolectricTestRunner::class)
class MealsScreenTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("dave@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Scrolls before clicking, so items below the fold can still be clicked; index chooses among
     * nodes with the same label.
     */
    private fun click(text: String, index: Int = 0) = rule.onAllNodes(hasText(text))[index].performScrollTo().performClick()

    private fun daveMeals() = runBlocking {
        // Looks up ord-1 among all of the reservation's orders; first throws if that order is
        // missing.
        GlobalContext.get().get<ReservationApi>().listOrders("res-1", GetReservationMealSelectionsFilter.All)
            .first { it.orderId.id == "ord-1" }.meals.map { it.quantity to it.customizations.flatMap { c -> c.options.map { o -> o.name } } }
    }

    @Test fun addEditRemove() {
        await("Reservations")
        rule.onNode(hasText("Reservations")).performClick()
        await("Choose Meals")
        click("Choose Meals")
        await("Margherita Pizza")
        click("Margherita Pizza")
        await("Add to Order")
        click("Add to Order")
        // Adding without a size shows this validation message, and the form stays open.
        await("Required information is missing or invalid")
        click("Small")
        click("Mushrooms")
        // Raises the quantity from 1 to 2 before the second add.
        click("+")
        click("Add to Order")
        click("Desserts")
        // The seeded line of 1 plus the new line of 2 gives 3 items.
        await("3 items")
        assertEquals(listOf(1 to listOf("Large"), 2 to listOf("Small", "Mushrooms")), daveMeals())
        // Three pizzas at 14.00 each give 42.00.
        await("$42.00")

        click("2 × Margherita Pizza")
        await("Update Meal")
        // Lowers the edited line from 2 to 1. The update changes that line in place, so the total
        // drops to 2 items.
        click("-")
        click("Update Meal")
        await("2 items")
        // After the edit, both lines read "1 × Margherita Pizza", and index 1 is the line added in
        // this test. The final check expects only the seeded Large line to remain.
        rule.onAllNodes(hasText("1 × Margherita Pizza"))[1].performTouchInput { swipeLeft() }
        await("1 item") // drawn from the removal's summary before the request ends
        // Polls the backend, not the UI, until the stored order holds only the seeded line.
        rule.waitUntil(10_000) { daveMeals() == listOf(1 to listOf("Large")) }
    }
}
