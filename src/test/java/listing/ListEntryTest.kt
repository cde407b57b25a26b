/*
 * Checks that picking the city found by ListEntry's search resolves the shared LocationRepository
 * to a manually sourced location. The test builds its Places client, Koin graph and repository by
 * hand.
 */
package listing

import E8.LocationProvider.LocationSource
import E8.LocationRepository
import E8.LocationResolved
import android.content.Context
import app.geocode.LocationFetcher
import app.geocode.ReverseGeocoder
import app.model.UserService
import com.google.android.libraries.places.api.Places
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import places.ErrorReporter
import places.PlacesRepository
import run.letseat.app.android.ApiTest

@RunWith(RobolectricTestRunner::class)
class ListEntryTest : ApiTest() {
    /**
     * Koin is global, so it is stopped after the test to leave no graph for the next one.
     */
    @After fun reset() = stopKoin()

    @Test fun choosingACityMakesItTheManualLocation() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        Places.initializeWithNewPlacesApiEnabled(app, "key")
        val geocoder = PlacesRepository(Places.createClient(app), ErrorReporter(), UserService(api()))
        // Stopping first keeps startKoin from throwing if an earlier test left a graph running.
        stopKoin()
        startKoin { modules(module { single<Context> { app }; single<ReverseGeocoder> { geocoder } }) }
        val repo = LocationRepository(LocationFetcher(), geocoder, ErrorReporter())
        val entry = ListEntry(repo)
        // The partial query "bost" must produce exactly one city, or single() throws.
        entry.search("bost")
        entry.selectCity(entry.cities.value!!.data!!.single())
        // The repository state must be LocationResolved; any other state fails the cast.
        val chosen = (repo.uiState.value as LocationResolved).location
        assertEquals(LocationSource.Manual, chosen.source)
        // The chosen city's latitude must equal 42.3601 within 1e-9.
        assertEquals(42.3601, chosen.lat, 1e-9)
    }
}
