/*
 * Converts coordinates into a city name, and a place name into up to five candidate cities, using
 * the platform Geocoder built from a Koin-injected Context. Each lookup first checks
 * Geocoder.isPresent. Below API 33 it runs the blocking lookup on the IO dispatcher. From API 33
 * it bridges the listener callback into the coroutine with suspendCoroutine. Callback errors and
 * missing data give "Unknown location" for reverse lookups or an empty list for forward lookups,
 * and asCity passes through results that already carry coordinates.
 */
package app.geocode

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.log.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import E8.CityResult
import app.log.AppLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GeocoderService : ReverseGeocoder, KoinComponent {
    /**
     * Resolved from Koin on first access, so a Context must be registered before either lookup
     * runs.
     */
    private val context by inject<Context>()

    override suspend fun reverseGeocode(latitude: Double, longitude: Double): String {
        if (!Geocoder.isPresent()) {
            AppLog.log(LogLevel.INFO) { "Geocding not supported on this device" }
            return "Unknown location" //fixme localise
        }

        val geocoder = Geocoder(context)

        val locatedCity = if (Build.VERSION.SDK_INT < 33) {
            withContext(Dispatchers.IO) {
                // At most one result is requested; a null list and an empty list both become a
                // null address, which reaches the fallback below.
                geocoder.getFromLocation(latitude, longitude, 1)
                    ?.firstOrNull()
            }
        } else {
            // API 33+ offers a callback variant of getFromLocation; only the top result is used,
            // and an error gives no address
            suspendCoroutine { continuation ->
                geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses.firstOrNull())
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resume(null)
                    }
                })
            }
        }

        // Only locality counts, so an address that has a street but no locality still yields the
        // fallback string.
        return if (locatedCity?.locality != null) {
            locatedCity.locality
        } else {
            AppLog.log(LogLevel.INFO) { "Unable to translate $latitude,$longitude into a city name" }
            "Unknown location" //fixme localise
        }
    }

    override suspend fun forwardGeocode(locationName: String): List<CityResult.WithLocation> {
        // Blank input such as "  " returns an empty list before any Geocoder is created or any
        // lookup is made.
        if (locationName.isBlank()) return emptyList()

        if (!Geocoder.isPresent()) {
            AppLog.log(LogLevel.INFO) { "Geocoding not supported on this device" }
            return emptyList()
        }

        val geocoder = Geocoder(context)

        val addresses: List<Address>? = if (Build.VERSION.SDK_INT < 33) {
            withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                geocoder.getFromLocationName(locationName, 5)
            }
        } else {
            // same as the reverse geocode, but with up to 5 results rather than just 1
            suspendCoroutine { continuation ->
                geocoder.getFromLocationName(locationName, 5, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resume(null)
                    }
                })
            }
        }

        // Results missing a first address line or a locality are dropped, so five addresses with
        // two lacking a locality give three cities; placeId is the Address's string form.
        val res = addresses?.mapNotNull {
            val placeId = it.toString()
            val line0 = it.getAddressLine(0) ?: return@mapNotNull null
            val locality = it.locality ?: return@mapNotNull null
            CityResult.WithLocation(placeId, line0, locality, it.latitude, it.longitude)
        } ?: emptyList()

        AppLog.log(LogLevel.INFO) { "Forward geocoding of $locationName returned: $res" }

        return res
    }

    override suspend fun asCity(city: CityResult): CityResult.WithLocation = when (city) {
        is CityResult.NoLocation -> {
            TODO("Cities fetched on Android should always have coordinates present.")
        }

        is CityResult.WithLocation -> city
    }
}
