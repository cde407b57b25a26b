package E8

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.log.AppLog
import app.resource.Failure
import app.resource.Resource
import app.common.AppUtils
import places.ErrorReporter
import E8.CityResult.WithLocation
import E8.LocationProvider.LocationSource
import app.geocode.ReverseGeocoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.log.LogLevel

/**
 * Location Repository
 *
 * Location detection repository
 */
internal class LocationRepository(
    private val locationProvider: LocationProvider,
    private val geocoder: ReverseGeocoder,
    private val logger: ErrorReporter
) {
    // Single source of truth for location state
    private val _state = MutableStateFlow<LocationModel>(LocationIdle)
    val uiState: StateFlow<LocationModel> = _state

    /**
     * Check if location permission is granted
     */
    suspend fun hasLocationPermission(): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            locationProvider.context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        AppLog.log(message = { "Location permission granted: $hasPermission" })
        return hasPermission
    }

    suspend fun emitLocation(location: WithLocation) {
        // Coordinates and city come from the argument, and the source is always Manual.
        val lastLocation =
            LastLocation(
                lat = location.latitude,
                lng = location.longitude,
                locationName = location.city,
                source = LocationSource.Manual
            )
        // Permission is rechecked so a manual location still records the real grant.
        val hasPermission = hasLocationPermission()
        _state.value = LocationResolved(lastLocation, hasPermission, false)
    }

    /**
     * Detect location using Resource<Any> pattern
     *
     */
    suspend fun loadLocation(): LastLocation? {
        // Without permission any resolved location is dropped back to LocationIdle and no fetch is
        // made.
        if (!hasLocationPermission()) {
            AppLog.log(message = { "Location permission not available" })
            _state.value = LocationIdle
            return null
        }

        AppLog.log(message = { "Fetching GPS location" })

        // Update state: GPS loading
        val currentState = _state.value
        // Keeps a resolved location visible while refreshing; every other state becomes
        // ProgressFlag. As an expression, this when must cover every LocationModel kind.
        _state.value = when (currentState) {
            is LocationResolved ->
                currentState.copy(loading = true)
            LocationIdle -> ProgressFlag
            ProgressFlag, is RestaurantCoordinates ->
                ProgressFlag
        }

        // Call location source with Resource<Any> wrapper
        val resource: Resource<LastLocation?> = AppUtils.runResourceRequest {
            locationProvider.fetchLocation()
        }

        // Handle result - errors are logged and reported before reading the item
        if (resource is Failure) {
            AppLog.log(
                level = LogLevel.ERROR,
                throwable = resource.throwable,
                message = { "Failed to fetch location" }
            )
            logger.reportError(resource.throwable)
        }
        val safeLocation: LastLocation? = resource.item()
        AppLog.log(message = { "Location result: $safeLocation" })

        // Update state: GPS complete
        val newState = if (safeLocation != null) {
            LocationResolved(
                location = safeLocation,
                hasLocationPermission = true,
                loading = false
            )
        } else {
            RestaurantCoordinates()
        }

        _state.value = newState

        // Return the resolved location
        return safeLocation
    }

    /**
     * Cities whose name matches the query, for picking a location by hand.
     */
    suspend fun searchCities(query: String): List<CityResult> = geocoder.forwardGeocode(query)

    /**
     * Resolves a picked city's coordinates and makes it the current, manual location; null when the
     * coordinates cannot be found.
     */
    suspend fun selectCity(city: CityResult): WithLocation? {
        val resolved = geocoder.asCity(city) as? WithLocation ?: return null
        emitLocation(resolved)
        return resolved
    }
}
