/*
 * Renders a restaurant card in its hours form and looks for the expected text.
 */
package app.restaurant.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.model.restaurants.Restaurant
import app.restaurant.catalog.RestaurantDayHourDetail
import app.restaurant.catalog.RestaurantDayOfWeek
import kotlinx.datetime.Instant
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hours list (RestaurantCard's hours kind): times in the restaurant's zone, a fallback without hours or zone. */
@RunWith(RobolectricTestRunner::class)
class RestaurantHoursTest {
    @get:Rule val rule = createComposeRule()

    /**
     * Opens at 21:00 UTC Friday and closes at 03:00 UTC Saturday. In America/Chicago, which is
     * UTC−5 in June, that is 4:00 PM to 10:00 PM.
     */
    private val friday = RestaurantDayHourDetail(RestaurantDayOfWeek.Friday, Instant.parse("2030-06-07T21:00:00Z"), Instant.parse("2030-06-08T03:00:00Z"), false)

    /**
     * RestaurantCard's result is cast to a composable taking a Boolean and invoked with false.
     */
    private fun show(restaurant: Restaurant) = rule.setContent { (RestaurantCard(restaurant, 2) as @Composable (Boolean) -> Unit)(false) }

    @Test fun timesInTheRestaurantsZone() {
        show(Restaurant.sample.copy(timezone = "America/Chicago", hours = mapOf("5" to friday)))
        rule.onNodeWithText("Friday:").assertExists()
        // This passes only if the times are converted into the restaurant's zone; formatting them
        // in UTC would give 9:00 PM - 3:00 AM.
        rule.onNodeWithText("4:00 PM - 10:00 PM").assertExists()
    }

    @Test fun noHoursShowsTheFallback() {
        // With hours set to null, the card must show the fallback text instead of a day list.
        show(Restaurant.sample.copy(hours = null))
        rule.onNodeWithText("No hours of operation available").assertExists()
    }
}
