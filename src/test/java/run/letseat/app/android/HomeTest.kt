/*
 * Drives MainActivity on a fixed 360x760 dp screen through the home flow. A test either grants
 * coarse location and uses the current location or picks a city by search, then checks the
 * catalog, search results and restaurant details. Each helper waits up to 10 s for a text before
 * acting, since each screen loads from the backend asynchronously. One test stops the backend and
 * restarts it on the same port to reach the retry path.
 */
package run.letseat.app.android

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.BackendServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home: the location prompt, the catalog near the location, the search, choosing a city, a failed catalog's retry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HomeTest {
    @get:Rule(order = 0)
    val start = StartTest.Start("carol@example.com")

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Uses a substring match, so a waited text such as "Saturday:" is found inside a longer label.
     */
    private fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The wait uses a substring match, but the click then needs a node whose text is exactly this
     * string; index 0 throws if only a longer label contains it.
     */
    private fun click(text: String) = await(text).also { rule.onAllNodes(hasText(text))[0].performClick() }

    /**
     * Types into the editable node whose text contains field, so the search field can be addressed
     * by its visible label.
     */
    private fun type(field: String, text: String) = rule.onNode(hasSetTextAction() and hasText(field, substring = true)).performTextInput(text)

    private fun useCurrentLocation() {
        await("Location unknown")
        // Permission is granted only once the prompt is shown, so the screen first renders its
        // no-permission state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        click("Use Current Location")
    }

    @Test fun currentLocationToCatalog() {
        useCurrentLocation()
        await("New York")
        await("Cuisine")
        await("Golden Dragon")
    }

    private fun chooseChicago() {
        click("Manually select a location")
        await("Search for a location")
        type("Search for a location", "Chi")
        click("Chicago")
    }

    @Test fun chooseCity() {
        chooseChicago()
        await("Windy City Grill")
    }

    @Test fun searchWithResults() {
        useCurrentLocation()
        await("Cuisine")
        type("Search meals", "pizza")
        // The distance label is computed from the current location, so it only appears after the
        // location has been resolved.
        await("1.08 mi away")
        await("Trattoria Roma")
    }

    @Test fun searchWithNone() {
        useCurrentLocation()
        await("Cuisine")
        type("Search meals", "sushi")
        await("No results")
    }

    /** The catalog request fails while the backend is down; its retry loads it once the backend is back. */
    @Test fun failedCatalogShowsRetry() {
        val port = start.server.url.substringAfterLast(':').substringBefore('/').toInt()
        // Stopping the server before choosing a city makes the catalog request fail and bring up
        // Retry.
        start.server.stop()
        chooseChicago()
        await("Retry")
        // Restarting on the same port keeps the app's base URL valid. Storing the new server in
        // start.server keeps later references pointing at the running one.
        start.server = BackendServer.start(port)
        click("Retry")
        await("Windy City Grill")
    }

    private fun openTrattoriaRoma() {
        useCurrentLocation()
        click("Trattoria Roma")
        await("12 Bleecker St")
    }

    /** View restaurant: details, hours in its zone, the phone's dial intent, the menu and a meal's details. */
    @Test fun openRestaurant() {
        openTrattoriaRoma()
        await("Saturday:")
        await("12:00 PM - 11:00 PM")
        rule.onNode(hasText("+12125550101")).performClick()
        // Robolectric records the activity intent the click started, and nextStartedActivity
        // returns it without launching a dialer.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+12125550101", dial.data.toString())
        // The first scrollable container is scrolled until the menu item is in view, so it can be
        // clicked.
        rule.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Margherita Pizza"))
        click("Margherita Pizza")
        await("Tomato, mozzarella, basil")
    }

    /** Monday: Trattoria Roma is closed, so the day shows its empty state. */
    @Test fun dayWithoutAvailability() {
        openTrattoriaRoma()
        rule.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Reserve"))
        // After the page has scrolled Reserve into view, the second scrollable container is
        // scrolled to the first chip whose text contains Mon.
        rule.onAllNodes(hasScrollToNodeAction())[1].performScrollToNode(hasText("Mon", substring = true))
        rule.onNode(hasText("Mon", substring = true) and hasClickAction()).performClick()
        await("No availability")
        await("Select Another Day")
    }
}
