package app.geocode

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.log.LogLevel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.tasks.await
import E8.LastLocation
import E8.LocationProvider
import app.log.AppLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationFetcher : KoinComponent, LocationProvider {
	override val context by inject<Context>()
	private val geocoder by inject<ReverseGeocoder>()

	/**
	 * Lazy, so the client is only built once a fetch passes the permission check.
	 */
	private val locationClient by lazy {
		LocationServices.getFusedLocationProviderClient(context)
	}

	override suspend fun fetchLocation(): LastLocation? {
		// Only coarse permission is checked; without it nothing reaches the location client and
		// the caller gets null.
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
			!= PackageManager.PERMISSION_GRANTED
		) {
			AppLog.log(LogLevel.WARNING) { "Location permission denied" }
			return null
		}

		// attempt to fetch the last location, else do a request for a new location
		val (rawLocation, locationSource) = locationClient
			.lastLocation
			.await()
			?.let {
				it to LocationProvider.LocationSource.LastKnownValue
			}
			?: run {
				// High accuracy requests a fresh fix; when none can be had this comes back null,
				// and then fetchLocation returns null rather than a location without coordinates.
				val location = locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY,
				   null).await()?.let {
					it to LocationProvider.LocationSource.GPS
				}
					?: return null

				location
			}

		// perform a reverse geocode lookup
		val name = geocoder.reverseGeocode(rawLocation.latitude, rawLocation.longitude)

		// Latitude, longitude and source all come from the same fix that was geocoded.
		return LastLocation(rawLocation.latitude, rawLocation.longitude, name, locationSource)
	}
}
