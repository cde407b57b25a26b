/*
 * Checks LocationRepository's states using a real LocationFetcher and a PlacesRepository backed by
 * the test backend. The device location is steered through the foodapp.device.location system
 * property. The branches run in order in one test because each step starts from the state the
 * previous one left: no permission, permission with no fix, a fix, a picked city, and a city that
 * fails. Koin is restarted with only what each test needs and is stopped afterwards.
 */
package run.letseat.app.android

import android.Manifest
import android.app.Application
import android.content.Context
import E8.CityResult
import E8.LocationIdle
import E8.LocationProvider.LocationSource
import E8.LocationRepository
import E8.LocationResolved
import E8.RestaurantCoordinates
import app.geocode.GeocoderService
import app.geocode.LocationFetcher
import app.geocode.ReverseGeocoder
import app.model.UserService
import com.google.android.libraries.places.api.Places
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** LocationRepository's branches: no permission, no fix, a fix named by the backend's geocoder, a picked city, a city whose place fails. */
@RunWith(RobolectricTestRunner::class)
class LocationRepositoryTest : ApiTest() {
    /**
     * Stops Koin and clears the location property, so neither carries over into the next test.
     */
    @After fun reset() { stopKoin(); System.clearProperty("foodapp.device.location") }

    @Test fun branches() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Places must be initialised before createClient is called on the next line.
        Places.initializeWithNewPlacesApiEnabled(app, "key")
        val geocoder = PlacesRepository(Places.createClient(app), ErrorReporter(), UserService(api()))
        // startKoin throws if Koin is already running, so any running instance is stopped first.
        stopKoin()
        startKoin { modules(module { single<Context> { app }; single<ReverseGeocoder> { geocoder } }) }
        val repo = LocationRepository(LocationFetcher(), geocoder, ErrorReporter())

        // Without the location permission, loading gives null and the state stays LocationIdle.
        assertNull(repo.loadLocation())
        assertEquals(LocationIdle, repo.uiState.value)

        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // With permission but the property set to none, no fix is found; the state becomes a
        // default RestaurantCoordinates and the result is null.
        System.setProperty("foodapp.device.location", "none")
        assertNull(repo.loadLocation())
        assertEquals(RestaurantCoordinates(), repo.uiState.value)

        // A "lat,lng" value gives a fix. Here 41.88,-87.63 is named Chicago through the backend
        // geocoder, and the state records the source as LastKnownValue.
        System.setProperty("foodapp.device.location", "41.88,-87.63")
        assertEquals("Chicago", repo.loadLocation()!!.locationName)
        assertEquals(LocationSource.LastKnownValue, (repo.uiState.value as LocationResolved).location.source)

        // The prefix bost must match exactly one city; single fails on zero or several.
        val city = repo.searchCities("bost").single()
        val picked = repo.selectCity(city)!!
        // Compared with a 1e-9 tolerance, because latitudes are doubles.
        assertEquals(42.3601, picked.latitude, 1e-9)
        assertEquals(LocationSource.Manual, (repo.uiState.value as LocationResolved).location.source)
        assertEquals("Boston", (repo.uiState.value as LocationResolved).location.locationName)
        // A city whose place cannot be resolved makes selectCity return null rather than throw.
        assertNull(repo.selectCity(CityResult.NoLocation("city-gone", "Nowhere", "Gone")))
    }

    @Test fun deviceGeocoderWithNoMatchGivesPlaceholder() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        stopKoin()
        startKoin { modules(module { single<Context> { app } }) }
        // Koin holds only a Context here. A point with no address match gives the placeholder text
        // instead of null or an exception.
        assertEquals("Unknown location", GeocoderService().reverseGeocode(0.0, -140.0))
    }
}
