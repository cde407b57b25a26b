/*
 * Exercises HomeState against the test API with a Places-backed geocoder, a Koin graph holding the
 * application and geocoder, a granted coarse-location permission and a fixed device location. The
 * tests check that loading fetches the catalog near that location and clears the query. They also
 * check that a search fills the search state and that a failed request becomes a failure state.
 */
package app.search

import E8.LocationRepository
import android.Manifest
import android.app.Application
import android.content.Context
import app.geocode.LocationFetcher
import app.geocode.ReverseGeocoder
import app.model.UserService
import app.resource.ListHolder
import app.resource.LoadFailure
import app.restaurant.catalog.CatalogRepository
import app.restaurant.catalog.RestaurantCatalogResponse
import app.restaurant.catalog.SettingsResponse
import com.google.android.libraries.places.api.Places
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
import run.letseat.app.android.ViewModelTest

@RunWith(RobolectricTestRunner::class)
class HomeStateTest : ViewModelTest() {
    private lateinit var home: HomeState

    /**
     * Order matters in this setup. Places must be initialized before createClient, and Koin is
     * stopped first because startKoin throws if a graph from an earlier test is still running.
     */
    @Before fun home() {
        val app = RuntimeEnvironment.getApplication()
        Places.initializeWithNewPlacesApiEnabled(app, "key")
        val geocoder = PlacesRepository(Places.createClient(app), ErrorReporter(), UserService(api()))
        stopKoin()
        startKoin { modules(module { single<Context> { app }; single<ReverseGeocoder> { geocoder } }) }
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The tests rely on this property to supply the device coordinates 41.88,-87.63. reset
        // clears it again.
        System.setProperty("foodapp.device.location", "41.88,-87.63")
        home = HomeState(CatalogRepository(api()), LocationRepository(LocationFetcher(), geocoder, ErrorReporter()))
    }

    /**
     * Clears both global settings made in home, so later tests start without a Koin graph or a
     * preset location.
     */
    @After fun reset() { stopKoin(); System.clearProperty("foodapp.device.location") }

    @Test fun aLocationLoadsTheCatalogNearIt() = runBlocking {
        // The query set beforehand must be cleared by load, as the last assertion checks.
        home.query.value = "typed before"
        home.load()
        // await waits until the view state is a Catalog holding a ListHolder. Only then is the
        // catalog unwrapped to its response.
        val catalog = (home.viewState.await { (it as? Catalog)?.catalog is ListHolder } as Catalog).catalog.dataOrNull() as RestaurantCatalogResponse
        assertEquals("Near you", catalog.sections.first().title)
        // For those coordinates, the first section is titled "Near you" and starts with Windy City
        // Grill.
        assertEquals("Windy City Grill", catalog.sections.first().restaurants.first().name)
        assertEquals("", home.query.value)
    }

    @Test fun aQueryRunsTheSearch() = runBlocking {
        home.query.value = "pizza"
        home.searchFor("pizza")
        // viewState is read right after searchFor returns, without awaiting, so the Search state
        // must already be in place.
        val found = (home.viewState.value as Search).meals.dataOrNull() as SettingsResponse
        assertEquals(listOf("Margherita Pizza"), found.meals.map { it.name })
    }

    @Test fun aFailedCatalogRequestIsTheFailureState() = runBlocking {
        // With the server stopped, the catalog request fails. The failure must appear as a
        // LoadFailure inside the Catalog state rather than escaping as an exception.
        server.stop()
        home.search()
        assertEquals(LoadFailure::class, (home.viewState.value as Catalog).catalog::class)
    }
}
