package run.letseat.app.android

import E8.LocationRepository
import android.content.Context
import android.os.Looper
import app.geocode.LocationFetcher
import app.geocode.ReverseGeocoder
import app.model.UserService
import app.resource.ListHolder
import app.resource.Success
import app.restaurant.catalog.MinuteFormat
import app.restaurant.catalog.NewsEntry
import com.google.android.libraries.places.api.Places
import download.DownloadEntry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import places.ErrorReporter
import places.PlacesRepository
import places.ServiceStatus

/** The suggest-a-restaurant view model (DownloadEntry) over the Places stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SuggestRestaurantsTest : ApiTest() {
    /**
     * Stops Koin after each test, so the next startKoin call does not find a context already
     * running.
     */
    @After fun reset() { stopKoin() }

    /**
     * Idles the main looper in 10 ms steps until done() holds. There is no timeout, so a condition
     * that never holds keeps the test running.
     */
    private fun idleUntil(done: () -> Boolean) {
        while (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test fun suggestTwoPlaces() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        Places.initializeWithNewPlacesApiEnabled(app, "key")
        val geocoder = PlacesRepository(Places.createClient(app), ErrorReporter(), UserService(api()))
        stopKoin()
        startKoin { modules(module { single<Context> { app }; single<ReverseGeocoder> { geocoder } }) }
        val entry = DownloadEntry(LocationRepository(LocationFetcher(), geocoder, ErrorReporter()), NewsEntry(api()), ServiceStatus(Places.createClient(app)))
        // Nothing is selected yet, so submitting is not allowed.
        assertFalse(entry.state.value.canSubmit)
        entry.search("New York")
        // Search results arrive asynchronously, so this waits for a ListHolder that carries data.
        idleUntil { (entry.results.value as? ListHolder)?.data != null }
        val found = (entry.results.value as ListHolder).data as List<*>
        assertEquals(listOf("Joe's Pizza", "Katz's Delicatessen"), found.map { (it as MinuteFormat).primaryText })
        found.forEach(entry::select)
        // Each select updates the state asynchronously, so this waits until both places are in the
        // selection.
        idleUntil { entry.state.value.selected.size == 2 }
        assertTrue(entry.state.value.canSubmit)
        assertTrue(entry.submit())
        assertTrue(entry.state.value.submitState is Success)
        // After a successful submit, canSubmit turns false again.
        assertFalse(entry.state.value.canSubmit)
    }
}
